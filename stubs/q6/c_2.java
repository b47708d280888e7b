// Stands in for the Cast framework's CastSession (renamed q6.c_2): i = its RemoteMediaClient, d = setMute.
package q6;

public class c_2 extends castframework.CastSession {
    public final r6.i_2 i = new r6.i_2();
    private volatile boolean muted;

    /** setMute */
    public void d(boolean mute) {
        muted = mute;
    }

    public boolean isMute() {
        return muted;
    }

    @Override
    public castmedia.ClientRef getMediaClient() {
        return i;
    }
}
