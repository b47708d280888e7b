// Stands in for the renamed media3 Player.PositionInfo (B0.Y_2): f is the position in milliseconds.
package B0;

public final class Y_2 {
    public final long f;

    public Y_2(androidx.media3.common.Player.PositionInfo info) {
        this.f = info.positionMs;
    }
}
