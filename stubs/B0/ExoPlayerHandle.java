// Stands in for the renamed media3 ExoPlayer the casting player screen drives (members by their renamed
// names: e0 stop, S release, R prepare, k play, j pause, m seek, B position, b stop, a set item); hands
// on to the served androidx.media3 ExoPlayer.
package B0;

import android.content.Context;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerHandle {
    public final ExoPlayer player;

    public ExoPlayerHandle(Context context) {
        this.player = new ExoPlayer.Builder(context).build();
    }

    public void e0() { player.stop(); }

    public void S() { player.release(); }

    public void R() { player.prepare(); }

    public void k() { player.play(); }

    public void j() { player.pause(); }

    public void pause() { player.pause(); }

    public void b() { player.stop(); }

    public void a(J_2 item) { player.setMediaItem(item.item); }

    public long B() { return player.getCurrentPosition(); }

    /** Seek within the current item; command is the seek command (5: in the current item). */
    public void m(int command, long positionMs) { player.seekTo(Math.max(0L, positionMs)); }

    public void seekTo(int command, long positionMs) { m(command, positionMs); }

    public void addListener(final X_2 listener) {
        player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                listener.onPositionDiscontinuity(new Y_2(oldPosition), new Y_2(newPosition), reason);
            }
        });
    }
}
