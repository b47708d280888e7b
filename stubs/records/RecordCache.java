// Stands in for Whisperplay's mDNS record cache (renamed records.RecordCache): records by service name; find looks one up
// by sid and uuid, replace swaps a record for a newer one. Callers synchronize on the cache.
package records;

import java.util.HashMap;
import java.util.Map;
import mdns.MdnsRecord;

public final class RecordCache {
    public final int kind;
    public final Map<String, MdnsRecord> records = new HashMap<>();

    public RecordCache(int kind) {
        this.kind = kind;
    }

    public synchronized MdnsRecord get(String serviceName) {
        return records.get(serviceName);
    }

    public synchronized MdnsRecord find(String sid, String uuid) {
        for (MdnsRecord record : records.values()) {
            if (record.sid != null && record.sid.equals(sid) && record.uuid != null && record.uuid.equals(uuid)) {
                return record;
            }
        }
        return null;
    }

    public synchronized void replace(MdnsRecord oldRecord, MdnsRecord newRecord) {
        records.remove(oldRecord.serviceName);
        records.put(newRecord.serviceName, newRecord);
    }
}
