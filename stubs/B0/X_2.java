// Stands in for the renamed media3 Player.Listener (B0.X_2), the one event the casting player follows.
package B0;

public interface X_2 {
    /** A jump in the playback position; reason 1 is a seek. */
    void onPositionDiscontinuity(Y_2 oldPosition, Y_2 newPosition, int reason);
}
