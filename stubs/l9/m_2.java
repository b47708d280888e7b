// Stands in for Samsung SmartView SDK's SearchProvider (renamed l9.m_2): a way of finding TVs; a = searching. The stand-in providers report the TVs of the setting
// "screenmirroring.tv.devices" whose service is Samsung (name@host:port/Samsung) and whose host is this machine.
package l9;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

public abstract class m_2 {
    /** Told of TVs found and lost. */
    public interface Listener {
        void onFound(n_2 service);
        void onLost(n_2 service);
    }

    public volatile boolean a;
    protected final Context context;
    protected final Listener listener;
    private final String kind;

    protected m_2(Context context, Listener listener, String kind) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    /** Searches once: every Samsung TV of the setting is reported found. */
    void start() {
        a = true;
        for (n_2 s : configured(kind)) {
            if (!a) break;
            if (listener != null) listener.onFound(s);
        }
    }

    void stop() {
        a = false;
    }

    static List<n_2> configured(String kind) {
        List<n_2> out = new ArrayList<>();
        String setting = System.getProperty("screenmirroring.tv.devices", "");
        for (String entry : setting.split(",")) {
            entry = entry.trim();
            int at = entry.lastIndexOf('@');
            int slash = entry.indexOf('/', at + 1);
            if (at <= 0 || slash < 0) continue;
            String service = entry.substring(slash + 1).trim();
            if (!service.toLowerCase().startsWith("samsung")) continue;
            String name = entry.substring(0, at).trim();
            String hostPort = entry.substring(at + 1, slash).trim();
            int colon = hostPort.lastIndexOf(':');
            if (colon <= 0) continue;
            try {
                int port = Integer.parseInt(hostPort.substring(colon + 1));
                InetAddress addr = InetAddress.getByName(hostPort.substring(0, colon));
                if (!addr.isLoopbackAddress() && !addr.isAnyLocalAddress() && NetworkInterface.getByInetAddress(addr) == null) {
                    Log.w("Search", "ignored " + entry + ": not this machine");
                    continue;
                }
                String uri = "http://" + addr.getHostAddress() + ":" + port + "/api/v2/";
                out.add(new n_2(name + "@" + addr.getHostAddress() + ":" + port, name, name, service, kind, uri, false));
            } catch (Exception e) {
                Log.w("Search", "ignored " + entry + ": " + e);
            }
        }
        return out;
    }
}
