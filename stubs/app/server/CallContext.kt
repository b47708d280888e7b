// Stands in for renamed Ktor server internals (app.server.CallContext and its parts): one HTTP call, with its
// attributes, request and response; the response runs what is sent through its send pipeline.
package app.server

import app.reflect.TypeInfo
import java.util.concurrent.ConcurrentHashMap

class CallContext(@JvmField val request: CallRequest) {
    @JvmField
    val attributes = CallAttributes()

    @JvmField
    val response = CallResponse()
}

/** Values attached to a call, by key. */
class CallAttributes {
    @JvmField
    val map: MutableMap<Any, Any> = ConcurrentHashMap()

    fun put(key: Any, value: Any) {
        map[key] = value
    }
}

/** What the peer sent: its headers, the connection it came on and its address. */
class CallRequest(@JvmField val headers: Any?, @JvmField val connection: Any?, @JvmField val remoteHost: String)

class CallResponse {
    @JvmField
    val pipeline = SendPipeline()

    /** The declared type of what is sent next. */
    @JvmField
    var responseType: TypeInfo? = null

    /** What was sent, once sent. */
    @JvmField
    var sent: Any? = null

    @JvmField
    var contentType: ContentType? = null

    val isCommitted: Boolean
        get() = sent != null
}

/** Runs a sent value through its interceptors in order; the last result is what goes out. */
class SendPipeline {
    private val interceptors = ArrayList<suspend (CallContext, Any) -> Any>()

    fun intercept(interceptor: suspend (CallContext, Any) -> Any) {
        interceptors.add(interceptor)
    }

    suspend fun execute(call: CallContext, subject: Any): Any {
        var current = subject
        for (interceptor in interceptors) {
            current = interceptor(call, current)
        }
        call.response.sent = current
        return current
    }
}

/** True once the call was answered, so a failure after that needs no rethrow. */
fun CallContext.canRetry(): Boolean = response.isCommitted
