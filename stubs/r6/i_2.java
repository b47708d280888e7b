// Stands in for the Cast framework's RemoteMediaClient (renamed r6.i_2): playback of the media loaded on the Cast receiver; j = connected, y = has a media session, a = approximate position, n = previous queue item, p = seek, q/stop = stop, t = the "not connected" result, z = runs a request.
package r6;

import android.os.SystemClock;

public class i_2 extends castmedia.ClientRef {
    /** Outcome of a request: status 0 success, 2100 failed (not connected / no media session). */
    public static final class Result {
        public final int status;

        Result(int status) {
            this.status = status;
        }
    }

    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private volatile boolean connected;
    private volatile String contentId;
    private int playerState = PLAYER_STATE_IDLE;
    private long basePosition;
    private long playingSince = -1;
    private long lastStatusAt;

    /** isConnected */
    public boolean j() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** hasMediaSession */
    public boolean y() {
        return connected && contentId != null;
    }

    public synchronized int getPlayerState() {
        return playerState;
    }

    /** getApproximateStreamPosition */
    public synchronized long a() {
        if (playingSince < 0) return basePosition;
        return basePosition + (SystemClock.elapsedRealtime() - playingSince);
    }

    /** seek */
    public synchronized Result p(p6.t_2 options) {
        if (!y()) return t();
        basePosition = Math.max(0, options.a);
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
        return new Result(0);
    }

    /** stop */
    public synchronized Result q() {
        if (!y()) return t();
        contentId = null;
        basePosition = 0;
        playingSince = -1;
        playerState = PLAYER_STATE_IDLE;
        return new Result(0);
    }

    public Result stop() {
        return q();
    }

    synchronized Result pause() {
        if (!y()) return t();
        basePosition = a();
        playingSince = -1;
        playerState = PLAYER_STATE_PAUSED;
        return new Result(0);
    }

    synchronized Result play() {
        if (!y()) return t();
        if (playingSince < 0) playingSince = SystemClock.elapsedRealtime();
        playerState = PLAYER_STATE_PLAYING;
        return new Result(0);
    }

    /** queuePrev: the stand-in receiver holds one item at a time, so there is no earlier item to go back to. */
    public synchronized Result n() {
        if (!y()) return t();
        return new Result(2100);
    }

    /** The receiver is asked for its status; the stand-in keeps its own. */
    @Override
    public synchronized void refresh() {
        lastStatusAt = SystemClock.elapsedRealtime();
    }

    /** The result of a request made with no media session. */
    public static Result t() {
        return new Result(2100);
    }

    /** Runs a request. */
    public static Result z(k_2 request) {
        return request.run();
    }
}
