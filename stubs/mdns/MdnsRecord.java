// Stands in for Whisperplay's mDNS record (renamed mdns.MdnsRecord): what a service instance name carries, written here as
// "<sid>:<uuid>[:<hash>[:<sequence>]]", plus the discovery state of the record (state, complete).
package mdns;

public final class MdnsRecord {
    public final String serviceName;
    public String sid;
    public String uuid;
    public String hash;
    public int sequence;
    public boolean complete;
    public int state;

    public MdnsRecord(String serviceName, String sid, String uuid, String hash, int sequence) {
        this.serviceName = serviceName;
        this.sid = sid;
        this.uuid = uuid;
        this.hash = hash;
        this.sequence = sequence;
    }

    /** The record a service name describes, or null when the name has no sid and uuid. */
    public static MdnsRecord parse(String serviceName) {
        if (serviceName == null) return null;
        String[] parts = serviceName.split(":", -1);
        if (parts.length < 2 || parts[0].isEmpty() || parts[1].isEmpty()) return null;
        String hash = parts.length > 2 ? parts[2] : "";
        int sequence = 0;
        if (parts.length > 3) {
            try {
                sequence = Integer.parseInt(parts[3]);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return new MdnsRecord(serviceName, parts[0], parts[1], hash, sequence);
    }

    @Override
    public String toString() {
        return "MdnsRecord(" + serviceName + ", state=" + state + ", complete=" + complete + ")";
    }
}
