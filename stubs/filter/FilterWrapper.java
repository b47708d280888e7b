// Stands in for Whisperplay's discovery filter as a request names it (filter.FilterWrapper): a filters.DiscoveryFilter over the request's key/value pairs.
package filter;

import filters.DiscoveryFilter;
import java.util.Map;

public class FilterWrapper extends DiscoveryFilter {
    public FilterWrapper(Map<String, String> values) {
        super(values);
    }
}
