// Stands in for Whisperplay's Device (renamed model.Device): a discovered device: uuid, names, type, account hint, cluster,
// family, protocol version, its routes by channel (e.g. "inet") and extended info.
package model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import protocol.Protocol;
import protocoltypes.FieldHeader;
import protocoltypes.MapHeader;

public class Device {
    public String uuid;
    public String friendlyName;
    public int deviceType;
    public String accountHint;
    public String cluster;
    public String family;
    public int protocolVersion;
    public String extInfo;
    public Map<String, NetworkRoute> routes;

    public void setDeviceType(int type) {
        deviceType = type;
    }

    public void setProtocolVersion(int version) {
        protocolVersion = version;
    }

    public void putRoute(NetworkRoute route, String channel) {
        if (routes == null) routes = new HashMap<>();
        routes.put(channel, route);
    }

    /** The same device: same uuid, names, type, account, cluster, family, version, extended info and routes. */
    public boolean sameAs(Device other) {
        if (other == null) return false;
        return Objects.equals(uuid, other.uuid) && Objects.equals(friendlyName, other.friendlyName)
                && deviceType == other.deviceType && Objects.equals(accountHint, other.accountHint)
                && Objects.equals(cluster, other.cluster) && Objects.equals(family, other.family)
                && protocolVersion == other.protocolVersion && Objects.equals(extInfo, other.extInfo)
                && Objects.equals(routes, other.routes);
    }

    public void write(Protocol out) throws errors.CodecException {
        out.writeStructBegin();
        writeString(out, "friendlyName", (short) 1, friendlyName);
        writeString(out, "uuid", (short) 2, uuid);
        out.writeFieldBegin(new FieldHeader("deviceType", (byte) 8, (short) 3));
        out.writeI32(deviceType);
        out.writeFieldEnd();
        writeString(out, "family", (short) 4, family);
        writeString(out, "accountHint", (short) 5, accountHint);
        if (routes != null) {
            out.writeFieldBegin(new FieldHeader("routes", (byte) 13, (short) 6));
            out.writeMapBegin(new MapHeader((byte) 11, (byte) 12, routes.size()));
            for (Map.Entry<String, NetworkRoute> entry : routes.entrySet()) {
                out.writeString(entry.getKey());
                entry.getValue().write(out);
            }
            out.writeMapEnd();
            out.writeFieldEnd();
        }
        writeString(out, "cluster", (short) 7, cluster);
        out.writeFieldBegin(new FieldHeader("protocolVersion", (byte) 8, (short) 8));
        out.writeI32(protocolVersion);
        out.writeFieldEnd();
        writeString(out, "exInfo", (short) 9, extInfo);
        out.writeFieldStop();
        out.writeStructEnd();
    }

    private static void writeString(Protocol out, String name, short id, String value) throws errors.CodecException {
        if (value == null) return;
        out.writeFieldBegin(new FieldHeader(name, (byte) 11, id));
        out.writeString(value);
        out.writeFieldEnd();
    }

    @Override
    public String toString() {
        return "Device(" + friendlyName + ", " + uuid + ", type " + deviceType + ")";
    }
}
