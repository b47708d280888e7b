// Stand-in for media3's SNTP time holder (renamed internal): the network time offset once known, under one lock.
package clock;

public final class ClockHolder {
    public static final Object lock = new Object();
    public static boolean hasTime;
    public static long time;

    private ClockHolder() {
    }
}
