// Stand-in for com.google.android.gms.common.util.DefaultClock under a second renamed name; same clock as clock.Clock.
package time;

public final class Clock extends clock.Clock {
    public Clock() {
    }
}
