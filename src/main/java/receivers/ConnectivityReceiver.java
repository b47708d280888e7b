// Stands in for media3's renamed NetworkTypeObserver receiver (receivers.ConnectivityReceiver): on a connectivity change, works out
// the network type (1 offline, 2 Wi-Fi, 6 cellular, 7 Ethernet, 8 other) and hands it to the observer (app.egl.EglCore kind 0).
// In pending/cycle because it names app.egl.EglCore, which enters the build with the cycle.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.egl.EglCore;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private final EglCore observer;

    public ConnectivityReceiver(EglCore observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EglCore.setState(observer, networkType(context));
    }

    @SuppressWarnings("deprecation")
    private static int networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }
}
