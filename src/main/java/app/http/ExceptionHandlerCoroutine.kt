package app.http

import app.attributes.HttpStatusCode
import app.datastore.PreferenceKey
import app.datastore.PreferenceSnapshot
import app.engine.EngineConnection
import app.http.body.CioHeaderEntry
import app.http.body.CioHeaders
import app.http.content.OutgoingContent
import app.http.core.ResponseTypes
import app.http.core.StatusCode
import logging.ErrorLog
import app.net.AddressUtils
import app.prefs.PreferencesRepository
import app.reflect.TypeInfoFactory
import reporting.ErrorReport
import app.response.ResponseTyping
import app.server.CallContext
import app.server.ContentType
import app.server.canRetry
import app.state.InternalFailure
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

object ExceptionHandlerCoroutine {
    suspend fun handleByType(
        call: CallContext,
        cause: Throwable,
        status: HttpStatusCode,
        responders: MutableMap<KClass<*>, ResponderFn>,
    ) {
        // The status key in the call attributes marks that a handler already ran for this call, so
        // a second failure on the same call is not handled again.
        if (call.attributes.map.containsKey(status)) {
            return
        }

        // Collects every registered class that the cause is an instance of, including its
        // superclasses.
        val exceptionClasses = responders.keys.filter { it.java.isInstance(cause) }
        // With no match the cause is rethrown. With several, the closest superclass wins: for a
        // FileNotFoundException with keys IOException (1 step) and Exception (2 steps),
        // IOException's responder runs.
        val handler = when {
            exceptionClasses.isEmpty() -> null
            exceptionClasses.size == 1 -> responders[exceptionClasses.single()]
            else -> responders[exceptionClasses.minByOrNull { depthOf(cause, it) }!!]
        } ?: throw cause
        // Marked before the handler runs, so a throw from inside the handler is caught by the
        // guard above.
        call.attributes.put(status, Unit)
        handler.invoke(call, cause)
        // After responding, the original cause still propagates when the call cannot be retried.
        if (!call.canRetry()) {
            throw cause
        }
    }

    // Number of superclass steps from the cause's class up to cls
    private fun depthOf(cause: Throwable, cls: KClass<*>): Int {
        var depth = 0
        // Ends only when cls is on the superclass chain of the cause's class.
        var cur: Class<*> = cause::class.java
        while (cur != cls.java) {
            cur = cur.superclass
            depth++
        }
        return depth
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun handleException(
        call: CallContext,
        cause: Throwable,
        expected: ContentType,
        sendType: (Any) -> Unit
    ) {
        // Cancellation is neither logged nor answered.
        if (cause is CancellationException) return
        
        val accept = call.request.headers as CioHeaders
        // Any failure while reading the header fields yields null, and null is then logged as is.
        val headersString: String? = try {
            // Use reflection to read the private c field (CioHeaderEntry) in CioHeaders
            val c_field = CioHeaders::class.java.getDeclaredField("c")
            c_field.isAccessible = true
            val c = c_field.get(accept) as CioHeaderEntry
            
            // Get the raw header text from the CioHeaderEntry
            val headerValue_field = CioHeaderEntry::class.java.getDeclaredField("a")
            headerValue_field.isAccessible = true
            val headerValue = headerValue_field.get(c)
            
            headerValue!!.toString()
        } catch (e: Throwable) {
            null
        }
        ErrorLog.info(ErrorReport.formatMessage(expected, "exception<Throwable>", headersString))
        ErrorLog.error(ErrorReport.formatTag(expected, "exception", 2), cause)
        sendType(TrafficPacket(InternalFailure))
        var output: Any = StatusCode.serverError
        // Declares StatusCode as the response type so the pipeline converts the status object.
        if (output !is OutgoingContent && output !is ByteArray) {
            val statusType = typeOf<StatusCode>()
            ResponseTyping.setResponseType(call.response, TypeInfoFactory.create(statusType.javaType, StatusCode::class, statusType))
        }
        call.response.pipeline.execute(call, output)
    }

    suspend fun handleRequest(
        call: CallContext,
        mimeTypes: AccessPolicy,
        byteArrayContent: ByteArray,
        byteArray: AtomicReference<ByteArray>
    ) {
        val acceptItems = AddressUtils.remoteAddress(call.request)

        // Allowed peers get the given content. Others get the value held in the reference when the
        // request arrives.
        if (mimeTypes.permits(acceptItems, (call.request.connection as EngineConnection).localPort)) {
            com.bumptech.glide.e_2.i0(call, byteArrayContent, ResponseTypes.document)
        } else {
            val fallback = byteArray.get()
            com.bumptech.glide.e_2.i0(call, fallback, ResponseTypes.document)
        }
    }

    suspend fun handleUnfiltered(
        call: CallContext,
        mimeTypes: PreferencesException,
        policy: AccessPolicy,
        sendType: (Any) -> Unit
    ) {
        // Sends the notice only when notifications are on and the policy is unlocked. The response
        // is sent either way.
        if (mimeTypes.notifyEnabled && !policy.locked) {
            sendType(UnfilteredAccess)
        }
        com.bumptech.glide.e_2.k0(call, "")
    }

    suspend fun catchGetting(
        collector: FlowCollector<PreferenceSnapshot>,
        exception: Throwable,
        owner: PreferencesRepository,
        preferenceKey: PreferenceKey
    ) {
        // Errors other than IOException are logged and rethrown. IOExceptions are logged, and the
        // flow then continues with an emitted fallback snapshot.
        if (exception !is IOException) {
            ErrorLog.error(ErrorReport.formatTag(owner, "getCatching [${preferenceKey.name}]", 2), exception)
            throw exception
        }

        ErrorLog.error(ErrorReport.formatTag(owner, "getCatching [${preferenceKey.name}]", 2), exception)
        collector.emit(com.bumptech.glide.f_2.r())
    }
}
