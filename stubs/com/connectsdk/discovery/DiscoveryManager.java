// Stand-in for ConnectSDK's com.connectsdk.discovery.DiscoveryManager (ConnectSDK is not served): discovery reports the TVs named in the system property
// "screenmirroring.tv.devices" (comma-separated name@host:port or name@host:port/Service, service DLNA, webOS TV, Roku, Chromecast …, default DLNA; default none)
// whose host is this machine; entries with a Samsung service are left to the Samsung search.
package com.connectsdk.discovery;

import android.content.Context;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public static final String DEVICES_PROPERTY = "screenmirroring.tv.devices";
    private static final String TAG = "TvStandIn";
    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    public Context getContext() { return context; }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
        // a listener added late still hears of the devices already found
        List<ConnectableDevice> known;
        synchronized (devices) { known = new ArrayList<>(devices.values()); }
        for (ConnectableDevice d : known) main.post(() -> listener.onDeviceAdded(this, d));
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        synchronized (devices) { return new LinkedHashMap<>(devices); }
    }

    /** Reads the setting and reports every new device that points at this machine. */
    public void start() {
        // Unlike ConnectSDK, which searches the network, devices come only from this property,
        // read again on each start call. A device whose id is already known is skipped.
        String setting = System.getProperty(DEVICES_PROPERTY, "");
        Thread t = new Thread(() -> {
            for (String entry : setting.split(",")) {
                entry = entry.trim();
                if (entry.isEmpty()) continue;
                ConnectableDevice d = parse(entry);
                if (d == null) continue;
                boolean added;
                synchronized (devices) {
                    added = !devices.containsKey(d.getId());
                    if (added) devices.put(d.getId(), d);
                }
                if (added) {
                    Log.i(TAG, "found " + d);
                    main.post(() -> {
                        for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, d);
                    });
                }
            }
        }, "tv-standin-discovery");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        // found devices stay known, as ConnectSDK keeps them until they go away
    }

    private static ConnectableDevice parse(String entry) {
        int at = entry.lastIndexOf('@');
        if (at <= 0) {
            Log.w(TAG, "ignored device setting " + entry + " (name@host:port expected)");
            return null;
        }
        String name = entry.substring(0, at).trim();
        String rest = entry.substring(at + 1).trim();
        String service = "DLNA";
        int slash = rest.indexOf('/');
        if (slash >= 0) {
            service = rest.substring(slash + 1).trim();
            rest = rest.substring(0, slash);
        }
        if (service.toLowerCase().startsWith("samsung")) {
            // Samsung TVs are found by the Samsung SmartView search, not by ConnectSDK
            return null;
        }
        int colon = rest.lastIndexOf(':');
        if (colon <= 0) {
            Log.w(TAG, "ignored device setting " + entry + " (no port)");
            return null;
        }
        String host = rest.substring(0, colon);
        int port;
        try {
            port = Integer.parseInt(rest.substring(colon + 1));
        } catch (NumberFormatException e) {
            Log.w(TAG, "ignored device setting " + entry + " (bad port)");
            return null;
        }
        String address;
        try {
            InetAddress a = InetAddress.getByName(host);
            if (!a.isLoopbackAddress() && !a.isAnyLocalAddress() && NetworkInterface.getByInetAddress(a) == null) {
                Log.w(TAG, "ignored device " + entry + ": " + host + " is not this machine");
                return null;
            }
            address = a.getHostAddress();
        } catch (Exception e) {
            Log.w(TAG, "ignored device " + entry + ": " + e);
            return null;
        }
        return new ConnectableDevice(name + "@" + address + ":" + port, name, address, port, new DeviceService(service));
    }
}
