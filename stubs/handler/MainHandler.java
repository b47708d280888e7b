// Stands in for Play services' renamed handler (handler.MainHandler): a Handler on the looper given; kind tells its users apart.
package handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
