// Stands in for Firebase's renamed analytics-connector checks (filters.EventFilter): which origins, event names and parameters may be
// logged through the connector.
package filters;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

public final class EventFilter {
    /** Origins the connector does not serve (none here). */
    public static final Set<String> excludedOrigins = Collections.emptySet();

    private EventFilter() {
    }

    /** A named event with parameters whose keys are named. */
    public static boolean isValidEvent(String name, Bundle params) {
        if (name == null || name.isEmpty() || params == null) {
            return false;
        }
        for (String key : params.keySet()) {
            if (key == null || key.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** An event from a named origin. */
    public static boolean isAllowed(String origin, String name, Bundle params) {
        return origin != null && !origin.isEmpty();
    }
}
