// Stands in for the Cast framework's CastContext (renamed q6.a_2; Google Play services are not here): b = getSharedInstance, a = addCastStateListener. Made once from the options of the OptionsProvider the manifest names; a session started takes their receiver application id. With no Cast session the state is 1 (no devices) and listeners hear only changes.
package q6;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.framework.OptionsProvider;

import castframework.ConnectListener;
import castframework.SessionManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 extends castframework.CastContextRef {
    private static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static a_2 instance;

    private final b_2 castOptions;

    private final SessionManager sessionManager = new SessionManager();
    private final List<ConnectListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int castState = 1;

    private a_2(Context context) {
        castOptions = optionsProvider(context).getCastOptions(context);
    }

    public static synchronized a_2 b() {
        if (instance == null) instance = new a_2(application());
        return instance;
    }

    /** The application the shared instance is made for (the no-argument getSharedInstance has no context of its own). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read the Cast options from", e);
        }
    }

    /** The app's OptionsProvider, named in the manifest's meta-data, made with its no-argument constructor. */
    private static OptionsProvider optionsProvider(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_KEY);
            if (name == null) {
                throw new IllegalStateException("The manifest names no OptionsProvider under " + OPTIONS_PROVIDER_KEY);
            }
            return (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to make the Cast options provider", e);
        }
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

    /** A session started (4, with the receiver application id of the options) or ended (2): the state goes to the listeners on the main thread. */
    public void setSession(c_2 session) {
        if (session != null) session.options.applicationId = castOptions.receiverApplicationId;
        sessionManager.setCurrentCastSession(session);
        if (session != null) session.i.setConnected(true);
        int state = session != null ? 4 : 2;
        castState = state;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectListener l : listeners) l.onConnectionState(state);
        });
    }
}
