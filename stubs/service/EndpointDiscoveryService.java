// Stands in for Whisperplay's EndpointDiscoveryService (renamed service.EndpointDiscoveryService): the callbacks registered
// for each discovery filter.
package service;

import filters.DiscoveryFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import model.DeviceCallback;

public class EndpointDiscoveryService {
    private final Map<DiscoveryFilter, List<DeviceCallback>> callbacks = new HashMap<>();

    public synchronized void registerCallback(DiscoveryFilter filter, DeviceCallback callback) {
        List<DeviceCallback> list = callbacks.get(filter);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(filter, list);
        }
        if (!list.contains(callback)) list.add(callback);
    }

    public synchronized void deregisterCallback(DiscoveryFilter filter, DeviceCallback callback) {
        List<DeviceCallback> list = callbacks.get(filter);
        if (list == null) return;
        list.remove(callback);
        if (list.isEmpty()) callbacks.remove(filter);
    }

    public synchronized List<DeviceCallback> getCallbacks(DiscoveryFilter filter) {
        List<DeviceCallback> list = callbacks.get(filter);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
