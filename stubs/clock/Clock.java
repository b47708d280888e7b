// Stand-in for com.google.android.gms.common.util.DefaultClock under the renamed name the code uses: the system clocks.
package clock;

import android.os.SystemClock;

public class Clock implements ClockSource {
    /** The one instance; a time.Clock, so casts to either name hold. */
    public static final Clock INSTANCE = new time.Clock();

    protected Clock() {
    }

    public static ClockSource getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
