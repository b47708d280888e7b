// Stands in for Whisperplay's DiscoveryStore (renamed service.DiscoveryStore): found devices by uuid, the services known
// for each device and for each services hash; serviceComparator orders services by sid.
package service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import model.Description;
import model.Device;

public class DiscoveryStore {
    public static final Comparator<Description> serviceComparator = (a, b) -> {
        String left = a == null ? null : a.sid;
        String right = b == null ? null : b.sid;
        if (left == null) return right == null ? 0 : -1;
        if (right == null) return 1;
        return left.compareTo(right);
    };

    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, List<Description>> servicesByUuid = new HashMap<>();
    private final Map<String, List<Description>> servicesByHash = new HashMap<>();

    /** The stored device of that uuid (a copy of its fields when copy is true), or null. */
    public synchronized Device getDevice(String uuid, boolean copy) {
        Device device = devices.get(uuid);
        if (device == null || !copy) return device;
        Device result = new Device();
        result.uuid = device.uuid;
        result.friendlyName = device.friendlyName;
        result.deviceType = device.deviceType;
        result.accountHint = device.accountHint;
        result.cluster = device.cluster;
        result.family = device.family;
        result.protocolVersion = device.protocolVersion;
        result.extInfo = device.extInfo;
        if (device.routes != null) result.routes = new HashMap<>(device.routes);
        return result;
    }

    /** Stores a device with its services, under its uuid and, when hash is not null, under that hash. */
    public synchronized void put(Device device, List<Description> services, String hash) {
        devices.put(device.uuid, device);
        List<Description> copy = services == null ? new ArrayList<>() : new ArrayList<>(services);
        servicesByUuid.put(device.uuid, copy);
        if (hash != null) servicesByHash.put(hash, copy);
    }

    /** The services stored for a device, or null. */
    public synchronized List<Description> getServices(String uuid) {
        List<Description> services = servicesByUuid.get(uuid);
        return services == null ? null : new ArrayList<>(services);
    }

    /** The services stored under a services hash, or null. */
    public synchronized List<Description> getServicesForHash(String hash) {
        List<Description> services = servicesByHash.get(hash);
        return services == null ? null : new ArrayList<>(services);
    }
}
