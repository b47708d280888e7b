// Stands in for a renamed HandlerCompat API-28 helper (compat.HandlerApi): createAsync gives an asynchronous Handler.
package compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi {
    private HandlerApi() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
