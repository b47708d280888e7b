// Stands in for Samsung SmartView SDK's Search (renamed l9.l_2): one per process (l); a = context, b = providers, d/e = providers still running / started,
// f = standby list, g = the providers' listener, i = services found, j = found listener, k = lost listener. Listeners hear on the main thread.
package l9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public static l_2 l;

    public final Context a;
    public final List<Object> b = new ArrayList<>();
    public volatile int d;
    public int e;
    public p_2 f;
    public final m_2.Listener g;
    public final List<n_2> i = new ArrayList<>();
    public discovery.EventSubscriber j;
    public discovery.EventHandler k;
    private final Handler main = new Handler(Looper.getMainLooper());

    public l_2(Context context) {
        this.a = context;
        this.g = new m_2.Listener() {
            @Override
            public void onFound(n_2 service) {
                synchronized (i) {
                    if (i.contains(service)) return;
                    i.add(service);
                }
                main.post(() -> {
                    discovery.EventSubscriber found = j;
                    if (found != null) found.onDeviceAdded(service);
                });
            }

            @Override
            public void onLost(n_2 service) {
                synchronized (i) {
                    if (!i.remove(service)) return;
                }
                main.post(() -> {
                    discovery.EventHandler lost = k;
                    if (lost != null) lost.onDeviceRemoved(service);
                });
            }
        };
    }

    synchronized void providerDone() {
        if (d > 0) d--;
    }

    public boolean isSearching() {
        return d > 0;
    }
}
