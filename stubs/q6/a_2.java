// Stands in for the Cast framework's CastContext (renamed q6.a_2; Google Play services are not here): b = getSharedInstance, a = addCastStateListener. With no Cast session the state is 1 (no devices) and listeners hear only changes.
package q6;

import android.os.Handler;
import android.os.Looper;

import castframework.ConnectListener;
import castframework.SessionManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 extends castframework.CastContextRef {
    private static a_2 instance;

    private final SessionManager sessionManager = new SessionManager();
    private final List<ConnectListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int castState = 1;

    private a_2() {}

    public static synchronized a_2 b() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    /** addCastStateListener */
    public void a(ConnectListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeCastStateListener(ConnectListener listener) {
        listeners.remove(listener);
    }

    public int getCastState() {
        return castState;
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** A session started (4) or ended (2): the state goes to the listeners on the main thread. */
    public void setSession(c_2 session) {
        sessionManager.setCurrentCastSession(session);
        if (session != null) session.i.setConnected(true);
        int state = session != null ? 4 : 2;
        castState = state;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectListener l : listeners) l.onConnectionState(state);
        });
    }
}
