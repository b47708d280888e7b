// Stand-in for a renamed Google Mobile Ads / UMP SDK internal (Hz): a task. Kind 7 hands a storage action ("write" or
// "clear") on a key to each subscriber.
package com.google.android.gms.internal.ads;

import consent.Subscriber;

public class Hz implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public Hz(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public Hz(Object first, Object second, Object third, int kind, int variant) {
        this(first, second, third, kind);
    }

    @Override
    public void run() {
        if (kind == 7) {
            String action = (String) first;
            String key = (String) second;
            for (Subscriber subscriber : (Subscriber[]) third) {
                if (subscriber != null) subscriber.onStorageAction(action, key);
            }
            return;
        }
        throw new UnsupportedOperationException("Hz kind " + kind);
    }
}
