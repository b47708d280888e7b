// Stands in for a renamed Ktor StatusPages configuration (statuspages.StatusPagesConfig): the handler kept for each
// answered status and for each exception class.
package statuspages

import io.ktor.http.HttpStatusCode
import kotlin.reflect.KClass

class StatusPagesConfig {
    @JvmField
    val exceptionHandlers: MutableMap<KClass<*>, Any> = LinkedHashMap()

    @JvmField
    val statusHandlers: MutableMap<HttpStatusCode, Any> = LinkedHashMap()

    /** handler answers every one of codes (a later registration replaces an earlier one). */
    fun status(codes: Array<HttpStatusCode>, handler: Any) {
        for (code in codes) statusHandlers[code] = handler
    }
}
