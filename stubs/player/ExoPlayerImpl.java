// Stands in for a renamed media3 player internal (player.ExoPlayerImpl) told of the network clock: clockTime is the network time
// (Long.MIN_VALUE + 1 when unknown); update(true) marks it current.
package player;

public final class ExoPlayerImpl {
    /** Read to make sure the class is initialised. */
    public static int initMarker;

    public long clockTime = -9223372036854775807L;
    private boolean clockCurrent;

    /** Marks the clock time as current (true) or stale (false). */
    public void update(boolean current) {
        clockCurrent = current;
    }

    /** Whether a network time is known and current. */
    public boolean hasClockTime() {
        return clockCurrent && clockTime != -9223372036854775807L;
    }
}
