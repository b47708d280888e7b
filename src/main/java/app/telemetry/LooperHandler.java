/*
 * Handler subclass whose two constructors bind it to the given Looper, one of them also attaching
 * a Handler.Callback for messages.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int kind) {
        super(looper);
        Looper.getMainLooper();
    }

    public LooperHandler(Looper looper, Handler.Callback callback, int kind) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
