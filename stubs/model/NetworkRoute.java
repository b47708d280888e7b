// Stands in for Whisperplay's Route (renamed model.NetworkRoute): how a device is reached: IPv4 or IPv6 address, hardware
// address, unsecure and secure ports.
package model;

import java.util.Objects;
import protocol.Protocol;
import protocoltypes.FieldHeader;

public class NetworkRoute {
    public String ipv4;
    public String ipv6;
    public String address;
    public int unsecurePort;
    public int securePort;

    public void setUnsecurePort(int port) {
        unsecurePort = port;
    }

    public void setSecurePort(int port) {
        securePort = port;
    }

    public void write(Protocol out) throws errors.CodecException {
        out.writeStructBegin();
        if (ipv4 != null) {
            out.writeFieldBegin(new FieldHeader("ipv4", (byte) 11, (short) 1));
            out.writeString(ipv4);
            out.writeFieldEnd();
        }
        if (ipv6 != null) {
            out.writeFieldBegin(new FieldHeader("ipv6", (byte) 11, (short) 2));
            out.writeString(ipv6);
            out.writeFieldEnd();
        }
        out.writeFieldBegin(new FieldHeader("unsecurePort", (byte) 8, (short) 3));
        out.writeI32(unsecurePort);
        out.writeFieldEnd();
        out.writeFieldBegin(new FieldHeader("securePort", (byte) 8, (short) 4));
        out.writeI32(securePort);
        out.writeFieldEnd();
        if (address != null) {
            out.writeFieldBegin(new FieldHeader("address", (byte) 11, (short) 5));
            out.writeString(address);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkRoute)) return false;
        NetworkRoute other = (NetworkRoute) o;
        return Objects.equals(ipv4, other.ipv4) && Objects.equals(ipv6, other.ipv6)
                && Objects.equals(address, other.address)
                && unsecurePort == other.unsecurePort && securePort == other.securePort;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipv4, ipv6, address, unsecurePort, securePort);
    }
}
