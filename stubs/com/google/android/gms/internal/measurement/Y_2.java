// Stand-in for the renamed measurement result receiver (internal.measurement.Y_2): an action puts its answer in a bundle under "r";
// h1 waits up to the given milliseconds for it, v1 reads the answer as the type asked.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Y_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    /** Hands over the answer. */
    public void send(Bundle bundle) {
        result = bundle;
        done.countDown();
    }

    /** The answer, or null when none came within timeoutMillis. */
    public Bundle h1(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** The "r" value of bundle when it is a type, else null. */
    public static Object v1(Bundle bundle, Class<?> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        if (!type.isInstance(value)) {
            Log.w(n0_2.TAG, "Answer is a " + value.getClass().getName() + ", not a " + type.getName());
            return null;
        }
        return value;
    }
}
