// Stands in for Whisperplay's TXT record reader (renamed txt.TxtRecord): a resolved service (info), its mDNS record and the
// decoded TXT values; parseInt reads a number, giving the default for a missing or bad value.
package txt;

import dnssd.ResolvedService;
import java.util.Map;
import mdns.MdnsRecord;

public final class TxtRecord {
    public ResolvedService info;
    public MdnsRecord record;
    public Map<String, String> values;

    public static int parseInt(int defaultValue, String text) {
        if (text == null) return defaultValue;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
