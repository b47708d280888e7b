// Stands in for JmDNS's resolved ServiceInfo (renamed dnssd.ResolvedService): name, port, IPv4 addresses and the TXT
// properties of a resolved service.
package dnssd;

import java.net.Inet4Address;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ResolvedService {
    private final String name;
    private final int port;
    private final Inet4Address[] ipv4Addresses;
    private final Map<String, byte[]> textProperties;

    public ResolvedService(String name, int port, Inet4Address[] ipv4Addresses, Map<String, byte[]> textProperties) {
        this.name = name;
        this.port = port;
        this.ipv4Addresses = ipv4Addresses != null ? ipv4Addresses : new Inet4Address[0];
        this.textProperties = textProperties != null ? new HashMap<>(textProperties) : new HashMap<>();
    }

    public String getName() {
        return name;
    }

    public int getPort() {
        return port;
    }

    public Inet4Address[] getIpv4Addresses() {
        return ipv4Addresses;
    }

    public synchronized Map<String, byte[]> getTextProperties() {
        return textProperties;
    }

    /** The UTF-8 text of len bytes from off. */
    public static String decodeText(byte[] bytes, int off, int len) {
        return new String(bytes, off, len, StandardCharsets.UTF_8);
    }
}
