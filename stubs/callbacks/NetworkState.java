// Stands in for the Cast framework's renamed feature-usage tracker (callbacks.NetworkState): run once posted; it notes that
// tracking started for the package (nothing is reported: there is no Cast backend here).
package callbacks;

import android.util.Log;

import com.google.android.gms.internal.cast.L_2;

public class NetworkState implements Runnable {
    public final L_2 analytics;
    public final Object settings;
    public final String packageName;
    public volatile boolean started;

    public NetworkState(L_2 analytics, Object settings, String packageName) {
        this.analytics = analytics;
        this.settings = settings;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        started = true;
        Log.d("CastAnalytics", "feature usage tracking started for " + packageName);
    }
}
