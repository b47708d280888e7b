// Stands in for a renamed library helper (tracking.RequestTracker): requests in flight, by key.
package tracking

import java.util.Collections

class RequestTracker {
    @JvmField
    val pending: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap<String, Any?>())
}
