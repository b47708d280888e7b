// Stands in for the renamed MediaRouter (J1.G_2): d = getInstance, a = addCallback, e = removeCallback, f = unselect; handed on to androidx.mediarouter.
package J1;

import android.content.Context;
import android.util.Log;

import androidx.mediarouter.media.MediaRouter;

import java.util.IdentityHashMap;
import java.util.Map;

public final class G_2 {
    private static G_2 instance;

    final MediaRouter router;
    private final Map<y_2, MediaRouter.Callback> callbacks = new IdentityHashMap<>();

    private G_2(MediaRouter router) {
        this.router = router;
    }

    /** getInstance: must be called on the main thread, as androidx.mediarouter requires. */
    public static synchronized G_2 d(Context context) {
        if (instance == null) {
            MediaRouter router = null;
            try {
                router = MediaRouter.getInstance(context);
            } catch (RuntimeException e) {
                // no media routing on this host: the router reports no routes
                Log.w("MediaRouter", "media router unavailable: " + e);
            }
            instance = new G_2(router);
        }
        return instance;
    }

    /** addCallback(selector, callback, flags). */
    public void a(x_2 selector, y_2 callback, int flags) {
        if (router == null) return;
        MediaRouter.Callback adapter = new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter r, MediaRouter.RouteInfo route, int reason, MediaRouter.RouteInfo requested) {
                callback.onRouteSelected(G_2.this, D_2.of(route), reason, D_2.of(requested));
            }

            @Override
            public void onRouteUnselected(MediaRouter r, MediaRouter.RouteInfo route, int reason) {
                callback.onRouteUnselected(G_2.this, D_2.of(route), reason);
            }

            @Override
            public void onRouteAdded(MediaRouter r, MediaRouter.RouteInfo route) {
                callback.onRouteAdded(G_2.this, D_2.of(route));
            }

            @Override
            public void onRouteRemoved(MediaRouter r, MediaRouter.RouteInfo route) {
                callback.onRouteRemoved(G_2.this, D_2.of(route));
            }

            @Override
            public void onRouteChanged(MediaRouter r, MediaRouter.RouteInfo route) {
                callback.onRouteChanged(G_2.this, D_2.of(route));
            }
        };
        synchronized (callbacks) {
            MediaRouter.Callback old = callbacks.put(callback, adapter);
            if (old != null) router.removeCallback(old);
        }
        router.addCallback(selector.selector, adapter, flags);
    }

    /** removeCallback: only the callback object that was added is removed. */
    public void e(y_2 callback) {
        if (router == null) return;
        MediaRouter.Callback adapter;
        synchronized (callbacks) {
            adapter = callbacks.remove(callback);
        }
        if (adapter != null) router.removeCallback(adapter);
    }

    /** unselect(reason) on the router in use. */
    public static void f(int reason) {
        G_2 g;
        synchronized (G_2.class) {
            g = instance;
        }
        if (g != null && g.router != null) g.router.unselect(reason);
    }
}
