// Stands in for Whisperplay's discovery filter (renamed filters.DiscoveryFilter): the filter's key/value pairs (values,
// may be null).
package filters;

import java.util.Map;

public class DiscoveryFilter {
    public final Map<String, String> values;

    public DiscoveryFilter(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryFilter)) return false;
        Map<String, String> other = ((DiscoveryFilter) o).values;
        return values == null ? other == null : values.equals(other);
    }

    @Override
    public int hashCode() {
        return values == null ? 0 : values.hashCode();
    }

    @Override
    public String toString() {
        return "DiscoveryFilter(values:" + values + ")";
    }
}
