// Stand-in for ConnectSDK's com.connectsdk.device.ConnectableDevice (ConnectSDK is not served): a TV found by the stand-in discovery; connecting succeeds and its capabilities are those of the stand-in TV service.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.WebAppLauncher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String id;
    private final String friendlyName;
    private final String ipAddress;
    private final int port;
    private final DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(String id, String friendlyName, String ipAddress, int port, DeviceService service) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.ipAddress = ipAddress;
        this.port = port;
        this.service = service;
    }

    public String getId() { return id; }
    public String getServiceId() { return id; }
    public String getFriendlyName() { return friendlyName; }
    /**
     * Gives the friendly name again, where ConnectSDK reports the model name the TV describes.
     */
    public String getModelName() { return friendlyName; }
    public String getIpAddress() { return ipAddress; }
    public int getPort() { return port; }
    public String getConnectedServiceNames() { return service.getServiceName(); }
    /**
     * There is always exactly one service, where a ConnectSDK device can carry several, one per
     * protocol found.
     */
    public Collection<DeviceService> getServices() { return Collections.singletonList(service); }
    public DeviceService getServiceByName(String name) { return service.getServiceName().equals(name) ? service : null; }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) { listeners.remove(listener); }

    public boolean isConnected() { return service.isConnected(); }

    /** The stand-in TV always accepts the connection; listeners hear onDeviceReady on the main thread. */
    public void connect() {
        // No pairing is ever asked for, whatever service the setting named.
        service.connect();
        List<ConnectableDeviceListener> ls = new ArrayList<>(listeners);
        service.post(() -> {
            for (ConnectableDeviceListener l : ls) l.onDeviceReady(this);
        });
    }

    public void disconnect() {
        boolean was = service.isConnected();
        service.disconnect();
        if (!was) return;
        List<ConnectableDeviceListener> ls = new ArrayList<>(listeners);
        service.post(() -> {
            for (ConnectableDeviceListener l : ls) l.onDeviceDisconnected(this);
        });
    }

    public <T> T getCapability(Class<T> controllerClass) {
        // Every capability interface the service implements is always granted, where a real device
        // grants only what its TV supports.
        return controllerClass.isInstance(service) ? controllerClass.cast(service) : null;
    }

    public MediaPlayer getMediaPlayer() { return service; }
    public MediaControl getMediaControl() { return service; }
    public Launcher getLauncher() { return service; }
    public WebAppLauncher getWebAppLauncher() { return service; }
    public KeyControl getKeyControl() { return service; }
    public VolumeControl getVolumeControl() { return service; }

    @Override
    public String toString() {
        return friendlyName + " (" + ipAddress + ":" + port + ", " + service.getServiceName() + ")";
    }
}
