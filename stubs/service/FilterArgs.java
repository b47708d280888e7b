// Stands in for the Thrift argument structs of Whisperplay's discovery filter calls (renamed service.*Parser): field 1 the
// filter (map of strings), field 2 the callback (device and callback service); other fields are skipped.
package service;

import java.util.HashMap;
import java.util.Map;
import model.Device;
import model.DeviceCallback;
import model.NetworkRoute;
import protocol.Protocol;
import protocoltypes.FieldHeader;
import protocoltypes.MapHeader;
import wireformat.ProtocolUtil;

public abstract class FilterArgs {
    public Map<String, String> filter;
    public DeviceCallback descriptor;

    public void read(Protocol in) throws errors.CodecException {
        in.readStructBegin();
        while (true) {
            FieldHeader field = in.readFieldBegin();
            if (field.b == 0) break;
            if (field.c == 1 && field.b == 13) {
                MapHeader map = in.readMapBegin();
                filter = new HashMap<>(2 * map.c);
                for (int i = 0; i < map.c; i++) {
                    String key = in.readString();
                    filter.put(key, in.readString());
                }
                in.readMapEnd();
            } else if (field.c == 2 && field.b == 12) {
                descriptor = readCallback(in);
            } else {
                ProtocolUtil.skip(in, field.b);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    private static DeviceCallback readCallback(Protocol in) throws errors.CodecException {
        Device device = null;
        String callbackService = null;
        in.readStructBegin();
        while (true) {
            FieldHeader field = in.readFieldBegin();
            if (field.b == 0) break;
            if (field.c == 1 && field.b == 12) {
                device = readDevice(in);
            } else if (field.c == 2 && field.b == 11) {
                callbackService = in.readString();
            } else {
                ProtocolUtil.skip(in, field.b);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return new DeviceCallback(device, callbackService);
    }

    /** A Device as model.Device writes it. */
    private static Device readDevice(Protocol in) throws errors.CodecException {
        Device device = new Device();
        in.readStructBegin();
        while (true) {
            FieldHeader field = in.readFieldBegin();
            if (field.b == 0) break;
            switch (field.b == 11 || field.b == 8 || field.b == 13 ? field.c : -1) {
                case 1: device.friendlyName = in.readString(); break;
                case 2: device.uuid = in.readString(); break;
                case 3: device.deviceType = in.readI32(); break;
                case 4: device.family = in.readString(); break;
                case 5: device.accountHint = in.readString(); break;
                case 6: {
                    MapHeader map = in.readMapBegin();
                    for (int i = 0; i < map.c; i++) {
                        String channel = in.readString();
                        device.putRoute(readRoute(in), channel);
                    }
                    in.readMapEnd();
                    break;
                }
                case 7: device.cluster = in.readString(); break;
                case 8: device.protocolVersion = in.readI32(); break;
                case 9: device.extInfo = in.readString(); break;
                default: ProtocolUtil.skip(in, field.b);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return device;
    }

    /** A NetworkRoute as model.NetworkRoute writes it. */
    private static NetworkRoute readRoute(Protocol in) throws errors.CodecException {
        NetworkRoute route = new NetworkRoute();
        in.readStructBegin();
        while (true) {
            FieldHeader field = in.readFieldBegin();
            if (field.b == 0) break;
            switch (field.b == 11 || field.b == 8 ? field.c : -1) {
                case 1: route.ipv4 = in.readString(); break;
                case 2: route.ipv6 = in.readString(); break;
                case 3: route.unsecurePort = in.readI32(); break;
                case 4: route.securePort = in.readI32(); break;
                case 5: route.address = in.readString(); break;
                default: ProtocolUtil.skip(in, field.b);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return route;
    }
}
