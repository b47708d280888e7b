// Stands in for JmDNS's ServiceEvent (renamed dnssd.ResolvedEvent): the service name and its resolved info.
package dnssd;

public class ResolvedEvent {
    private final String name;
    private final ResolvedService info;

    public ResolvedEvent(String name, ResolvedService info) {
        this.name = name;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public ResolvedService getInfo() {
        return info;
    }
}
