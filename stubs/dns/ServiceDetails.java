// Stands in for JmDNS's ServiceInfo constants (renamed dns.ServiceDetails): flagValue is the shared byte array a TXT key
// without a value maps to.
package dns;

public final class ServiceDetails {
    public static final byte[] flagValue = new byte[0];

    private ServiceDetails() {}
}
