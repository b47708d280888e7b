/*
 * Gathers unrelated helpers: starting a JSON GET request, parsing JSON text into a map, reading
 * the Wi-Fi address, turning socket addresses into NetworkAddress values, type-substitution
 * helpers for flexible and captured types, and coroutine suspension helpers. Host normalization
 * runs as a chain: normalizeHost hands anything containing ':' to parseIpv6Address, which fills a
 * 16-byte buffer, and inet6AsIp prints that buffer in compressed form. Two shared singletons,
 * RequestConfig.instance and the instance field here, are created lazily on first use and reused
 * afterwards. Apart from those, every helper works only on its arguments.
 */
package app.network

import addresses.NetworkAddress
import android.content.ComponentCallbacks
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import androidx.fragment.app.B_2
import base.InstanceProvider
import buffer.TextBuffer
import callback.Callback
import cancel.RequestToken
import captured.CapturedType
import captured.CapturedTypeConstructor
import captured.CapturingSubstitution
import checks.FunctionCheck
import container.KoinContainer
import continuations.InterceptedContinuation
import app.egl.EglCore
import coroutines.DefaultJob
import coroutines.DispatcherPool
import coroutines.IoDispatcher
import coroutines.ThemeColors
import descriptors.FunctionDescriptor
import descriptors.TypeBound
import di.KoinHolder
import dispatch.RequestTask
import holders.ScopeHolder
import http.RequestBuilder
import http.RequestConfig
import http.RequestListener
import impl.DefaultInstanceProvider
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Method
import java.math.BigInteger
import java.net.IDN
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import jsonerror.ParseException
import jvm.JvmClassName
import jvmtypes.ClassLoaderHolder
import jvmtypes.SourceHolder
import jvmtypes.TargetHolder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import lambdas.TypeMapper
import message.MessageBuilder
import monitor.WifiMonitorState
import naming.ChildName
import naming.Name
import reflection.CallbackEntry
import scope.Scope
import sink.ConnectionSink
import sockets.HostPortAddress
import sockets.UnixSocketPath
import storage.LockHolder
import tasks.TaskRunner
import types.AttributeSet
import types.FlexibleType
import types.IndexedSubstitution
import types.LazyType
import types.SortableItem
import types.TypeArgument
import types.TypeProjection
import types.TypeSubstitution
import types.TypeVariable
import types.TypeVariance
import util.Hex

object NetworkHelpers {
    /**
     * Builds a GET request, runs it through the shared RequestConfig, and links a RequestToken to
     * the listener so the token refers to this request.
     */
    fun requestJson(uri: Uri, timeout: Int, callback: Callback) {
        val request = RequestBuilder(uri, "GET")
        // A timeout of zero or below falls back to 30000. For example, 0 becomes 30000 and 5000
        // stays 5000.
        request.timeout = if (timeout > 0) timeout else 30000
        request.headers.add("Content-Type", "application/json")
        // The shared config is created on the first call, on top of TaskRunner.shared, and reused
        // by every later call.
        if (RequestConfig.instance == null) {
            RequestConfig.instance = RequestConfig(TaskRunner.shared)
        }
        val config = RequestConfig.instance
        val sink = ConnectionSink(3)
        val listener = RequestListener(config)
        val token = RequestToken()
        val handler = com.google.gson.internal.e_2(config, callback, token, sink)
        val runner = config.runner
        // Execute directly on the runner's own thread, otherwise hand the request over to it.
        if (runner.thread == Thread.currentThread()) {
            config.execute(request, 0, listener, handler)
        } else {
            runner.post(RequestTask(config, request, 0, listener, handler))
        }
        // The token is attached only after the request has been started or posted.
        token.attach(listener)
    }

    /**
     * Returns a new empty HashMap for null text, so callers get a map for null input.
     */
    fun parseJsonToMap(text: String?): MutableMap<Any?, Any?>? {
        if (text == null) {
            return HashMap()
        }
        val parser = EglCore(13)
        // Input that is not a JSON object, or cannot be parsed, yields an empty map.
        return try {
            val reader = StringReader(text)
            val parsed = try {
                parser.parse(reader)
            } catch (e: IOException) {
                // Wrapping the IOException in ParseException lets the outer catch turn read
                // failures into an empty map as well.
                throw ParseException(-1, 2, e)
            }
            // If the parser returns null, the nullable cast passes, so the method returns null
            // instead of an empty map. A non-map result such as a list throws ClassCastException,
            // which the catch below turns into an empty map.
            parsed as MutableMap<Any?, Any?>?
        } catch (e: ClassCastException) {
            HashMap()
        } catch (e: ParseException) {
            HashMap()
        }
    }

    /**
     * Fails with IllegalStateException when KoinHolder.application is null. Otherwise it casts the
     * application's container to KoinContainer and returns its root scope.
     */
    fun getKoinScope(component: ComponentCallbacks): Scope {
        val application = KoinHolder.application
            ?: throw IllegalStateException("KoinApplication has not been started")
        return (application.a as KoinContainer).rootScope
    }


    /**
     * Returns the Wi-Fi IPv4 address as an InetAddress by round-tripping through its dotted string
     * form.
     */
    fun getWifiInetAddress(context: Context?): InetAddress? {
        var inetAddress: String? = null
        if (context != null) {
            val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
            val ipAddress = wifiManager.connectionInfo.ipAddress
            val res = if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) Integer.reverseBytes(ipAddress) else ipAddress
            val bytes: ByteArray = BigInteger.valueOf(res.toLong()).toByteArray()
            inetAddress = try {
                InetAddress.getByAddress(bytes).hostAddress
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                null
            }
        }

        // With a null context the host string stays null, and InetAddress.getByName(null) returns
        // the loopback address rather than null. A lookup failure is printed, and null is
        // returned.
        var inetAddr: InetAddress? = null
        try {
            inetAddr = InetAddress.getByName(inetAddress)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
        return inetAddr
    }

    @Volatile
    @JvmField
    var instance: DefaultInstanceProvider? = null

    /**
     * Creates a DefaultInstanceProvider only when instance is null, stores it, and returns the
     * stored provider on this and every later call.
     */
    fun getInstance(): InstanceProvider? {
        if (this.instance == null) {
            val provider = DefaultInstanceProvider()
            ConcurrentHashMap<Any, Any>()
            ConcurrentHashMap<Any, Any>()
            this.instance = provider
        }

        return this.instance
    }

    fun createDefaultConfig(): DefaultJob {
        val config = DefaultJob(true)
        // Passing null attaches no parent job.
        config.initParentJob(null)
        return config
    }

    fun childName(name: String, parent: ChildName): ChildName {
        var parentParent = parent
        parentParent = parentParent.child(Name.identifier(name))
        return parentParent
    }

    /**
     * Joins with a dot only when the prefix is non-empty. For example, ("a.b", "C") gives "a.b.C"
     * and ("", "C") gives "C".
     */
    fun joinQualifiedName(s: String, other: String): String {
        return if (s.isNotEmpty()) "$s.$other" else other
    }

    /**
     * Puts the method name first, then the parameter descriptors joined with no separator inside
     * parentheses, then the return type's descriptor after the closing parenthesis.
     */
    fun methodSignature(method: Method): String {
        return method.name + method.parameterTypes.joinToString("", prefix = "(", postfix = ")") {
            CallbackEntry.typeDescriptor(it)
        } + CallbackEntry.typeDescriptor(method.returnType)
    }

    fun createContextualHolder(contextualException: (Any?) -> Unit, element: Any?, fromContext: CoroutineContext): ScopeHolder {
        return ScopeHolder(contextualException, element, fromContext, 7)
    }

    /**
     * When the flag is false, the value is returned untouched. When it is true, the value must be
     * a TargetHolder or the cast throws ClassCastException.
     */
    fun mapToInternalType(result: Any, isCheckedException: Boolean): Any {
        var result = result
        if (isCheckedException) {
            result = result as TargetHolder
            if (result is SourceHolder) {
                val primitiveType = result.jvmPrimitiveType
                if (primitiveType != null) {
                    // A primitive is replaced by the object type of its wrapper class.
                    // JvmClassName's internal name uses slashes, so java.lang.Integer becomes
                    // java/lang/Integer.
                    val internalName = JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName()).internalName
                    result = ClassLoaderHolder.createObjectType(internalName)
                }
            }
        }
        return result
    }

    /**
     * Runs the handler for one undelivered element and returns the exception to carry on with. If
     * the handler succeeds, previousException comes back unchanged.
     */
    fun callUndeliveredHandler(onUndeliveredException: (Any?) -> Unit, undelivered: Any?, previousException: B_2?): B_2? {
        return try {
            onUndeliveredException.invoke(undelivered)
            previousException
        } catch (e: Throwable) {
            // A new exception naming the element is created when none exists yet, or when the
            // previous one is caused by this same throwable. Otherwise the failure is added as
            // suppressed to the existing exception, so several handler failures end up in one.
            if (previousException == null || previousException.cause == e) {
                B_2("Exception in undelivered element handler for $undelivered", e)
            } else {
                previousException.addSuppressed(e)
                previousException
            }
        }
    }

    /**
     * A missing bound or an invariant projection is returned unchanged.
     */
    fun substituteProjection(argument: TypeProjection, typeParameterUpperBound: TypeBound?): TypeProjection {
        if (typeParameterUpperBound == null || argument.projectionKind() == TypeVariance.INVARIANT) return argument
        // If the bound's variance matches the projection, the argument's own type is used; a star
        // projection gets a lazily computed type. If the variances differ, the argument is wrapped
        // in a captured type.
        return if (typeParameterUpperBound.variance() == argument.projectionKind()) {
            if (argument.isStarProjection()) {
                TypeArgument(LazyType(LockHolder.NO_LOCKS, TypeMapper(15, argument)))
            } else {
                TypeArgument(argument.getType())
            }
        } else {
            val substituted = CapturedTypeConstructor(argument)
            TypeArgument(CapturedType(argument, substituted, false, AttributeSet.EMPTY))
        }
    }


    fun setHeader(builder: MessageBuilder, name: String, value: String) {
        builder.headers().append(name, value, true)
    }

    fun describeIfNotSuppressed(check: FunctionCheck, functionDescriptor: FunctionDescriptor): String? {
        return if (!check.check(functionDescriptor))
            check.getDescription()
        else null
    }

    /**
     * Returns true only when the unwrapped type is a FlexibleType.
     */
    fun isSpecialType(type: SortableItem): Boolean {
        return type.unwrap() is FlexibleType
    }

    /**
     * A flexible type yields its lower bound and a plain TypeVariable yields itself. Any other
     * unwrapped type throws NoWhenBranchMatchedException.
     */
    fun lowerBoundIfFlexible(type: SortableItem): TypeVariable {
        val unwrappedType = type.unwrap()
        when (unwrappedType) {
            is FlexibleType -> return unwrappedType.lowerBound
            is TypeVariable -> return unwrappedType
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Works the same way as lowerBoundIfFlexible, but a flexible type yields its upper bound.
     */
    fun upperBoundIfFlexible(type: SortableItem): TypeVariable {
        val unwrappedType = type.unwrap()
        when (unwrappedType) {
            is FlexibleType -> return unwrappedType.upperBound
            is TypeVariable -> return unwrappedType
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * For an indexed substitution, each argument is passed through substituteProjection with the
     * parameter at the same index. The new array has the length of the shorter list, so 3
     * parameters and 2 arguments give 2 entries. Any other substitution is wrapped in a
     * CapturingSubstitution.
     */
    fun withSubstitutedArguments(substitution: TypeSubstitution): TypeSubstitution {
        return if (substitution is IndexedSubstitution) {
            val parameters = substitution.parameters
            val arguments = substitution.arguments
            IndexedSubstitution(
                parameters,
                Array(minOf(arguments.size, parameters.size)) {
                    val argument = arguments[it]
                    val parameter = parameters[it]
                    substituteProjection(argument, parameter)
                },
                true
            )
        } else {
            CapturingSubstitution(substitution, true)
        }
    }

    fun toSocketAddress(address: HostPortAddress): SocketAddress {
        // The InetSocketAddress constructor tries to resolve the hostname. If resolution fails,
        // the address is left unresolved.
        return InetSocketAddress(address.hostname, address.port)
    }

    /**
     * Maps an InetSocketAddress to host and port. A Unix domain socket address is mapped to its
     * path, and any other type throws IllegalStateException.
     */
    fun toNetworkAddress(address: SocketAddress): NetworkAddress {
        return when (address) {
            is InetSocketAddress -> {
                HostPortAddress(
                    address.hostName,
                    address.port,
                )
            }

            else -> {
                // The class is matched by name and getPath is called by reflection, so no
                // compile-time reference to UnixDomainSocketAddress is needed.
                if (address.javaClass.name == "java.net.UnixDomainSocketAddress") {
                    val unixSocketAddressClass = Class.forName("java.net.UnixDomainSocketAddress")
                    val getPathMethod = unixSocketAddressClass.getMethod("getPath")
                    val pathName: String = getPathMethod.invoke(address).toString()
                    UnixSocketPath(pathName)
                } else {
                    error("Unknown socket address type")
                }
            }
        }
    }

    suspend fun suspendAndThrow(exception: Exception) {
        // Suspends and hands the continuation together with the exception to a dispatched task.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            DispatcherPool.DEFAULT.dispatchTask(continuation.context, WifiMonitorState(continuation, exception, 20))
            // Returning COROUTINE_SUSPENDED means the caller continues only once the dispatched
            // task resumes the continuation.
            COROUTINE_SUSPENDED
        }
    }

    /**
     * Any host containing ':' is treated as IPv6 and printed canonically, so "[0:0:0:0:0:0:0:1]"
     * becomes "::1". Other hosts are converted to lower-case ASCII. Invalid input gives null.
     */
    fun normalizeHost(host: String): String? {
        // Strip the brackets from a well-formed IPv6 address.
        if (host.contains(":")) {
            val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
                parseIpv6Address(host, 1, host.length - 1)
            } else {
                parseIpv6Address(host, 0, host.length)
            }) ?: return null
            val address = inetAddress.address
            if (address.size == 16) return inet6AsIp(address)
            if (address.size == 4) return inetAddress.hostAddress
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        try {
            // IDN.toASCII turns Unicode labels into their ASCII form. Lower-casing with Locale.US
            // keeps the result independent of the device locale, so "Example.COM" becomes
            // "example.com". Labels that toASCII rejects throw IllegalArgumentException, which
            // yields null.
            val result = IDN.toASCII(host).lowercase(Locale.US)
            if (result.isEmpty()) return null
            for (c in result) {
                // Rejects control characters, DEL and anything above it, and the listed
                // delimiters. For example, "a b.com" fails because of the space.
                if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                    return null
                }
            }
            return result
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Parses [input] between [startIndex] and [endIndex] as an IPv6 address, including addresses
     * that end in an IPv4 suffix. Returns null if [input] is not an IPv6 address.
     */
    fun parseIpv6Address(input: String, startIndex: Int, endIndex: Int): InetAddress? {
        // pieceIndex is the next byte to fill in the 16-byte buffer. compress is the byte offset
        // just after a "::", or -1 if there is none. groupOffset marks where the most recent group
        // started.
        var pieceIndex = 0
        var pointer = startIndex
        var buffer = ByteArray(16)
        var compress = -1
        var groupOffset = -1
        loop@ while (true) {
            if (pointer >= endIndex) {
                break
            }
            when {
                pieceIndex == buffer.size -> {
                    return null // Too many groups.
                }
                // The extra 2 bytes leave one zero group in place, so "::" always stands for at
                // least one zero group. compress then points just after it.
                pointer + 2 <= endIndex && input.startsWith("::", startIndex = pointer) -> {
                    if (compress != -1) {
                        return null // Multiple '::' compressions.
                    }
                    pointer += 2
                    pieceIndex += 2
                    compress = pieceIndex
                    if (pointer == endIndex) {
                        break@loop
                    }
                    groupOffset = pointer
                }
                // After the first group, a ':' or '.' must come before the next group. At
                // pieceIndex 0 with no "::", parsing goes straight to reading a group.
                pieceIndex != 0 -> {
                    when {
                        input.startsWith(":", startIndex = pointer) -> {
                            pointer++
                        }
                        input.startsWith(".", startIndex = pointer) -> {
                            // An IPv4 suffix "x.y.z.w" replaces the group that was just read.
                            var dotPieceIndex = pieceIndex - 2
                            // The digits just read as a hex group were really the first IPv4
                            // octet. The pointer is rewound to them, and the octets overwrite that
                            // group's two bytes.
                            pointer = groupOffset

                            while (pointer < endIndex) {
                                if (dotPieceIndex == buffer.size) {
                                    // Too many groups.
                                    return null
                                }

                                if (dotPieceIndex != pieceIndex - 2) {
                                    if (input[pointer] != '.') {
                                        return null
                                    }
                                    pointer++
                                }

                                var octet = 0
                                groupOffset = pointer
                                while (groupOffset < endIndex) {
                                    val c = input[groupOffset]
                                    octet = when (c) {
                                        in '0'..'9' -> {
                                            // A zero is allowed as a whole octet, but "01" and
                                            // "00" are rejected.
                                            if (octet == 0 && groupOffset != pointer) {
                                                return null // Can't have a leading zero.
                                            }
                                            octet * 10 + (c - '0')
                                        }
                                        else -> break
                                    }
                                    if (octet > 255) {
                                        return null
                                    }
                                    groupOffset++
                                }

                                if (groupOffset - pointer == 0) {
                                    return null // No digits.
                                }
                                buffer[dotPieceIndex] = octet.toByte()
                                dotPieceIndex++
                                pointer = groupOffset
                            }

                            // Exactly four octets are required. For example, "::1.2.3" stops at
                            // three and returns null.
                            if (dotPieceIndex != pieceIndex - 2 + 4) {
                                // Too few groups.
                                return null
                            }

                            // The four octets took 4 bytes starting 2 bytes back, so pieceIndex
                            // moves 2 bytes forward. The suffix must end the address.
                            pieceIndex += 2
                            break@loop
                        }
                        else -> {
                            return null // Expected ':' or '.'.
                        }
                    }
                }
            }

            groupOffset = pointer

            var groupValue = 0
            // Parses up to the next non-hex character. parseHexDigit returns -1 to stop the loop.
            while (pointer < endIndex) {
                val hexDigit = Hex.parseHexDigit(input[pointer])
                if (hexDigit == -1) break
                groupValue = (groupValue shl 4) + hexDigit
                pointer++
            }

            val groupLength = pointer - groupOffset
            // "12345" has five digits and is rejected. An empty group, such as a trailing single
            // ':', is also rejected.
            if (groupLength == 0 || groupLength > 4) {
                return null // A group needs 1 to 4 hex digits.
            }

            // Stores the group big-endian, so "abcd" becomes bytes 0xab and 0xcd.
            buffer[pieceIndex] = (groupValue ushr 8 and 0xff).toByte()
            pieceIndex++
            buffer[pieceIndex] = (groupValue and 0xff).toByte()
            pieceIndex++
        }

        if (pieceIndex != buffer.size) {
            if (compress == -1) {
                return null // Too few groups.
            }
            // Moves the groups read after "::" to the end of the buffer and zero-fills the gap.
            // For "::1", pieceIndex is 4 and compress is 2, so bytes 2..3 (00 01) move to 14..15
            // and bytes 2..13 are zeroed.
            System.arraycopy(buffer, compress, buffer, buffer.size - (pieceIndex - compress), pieceIndex - compress)
            Arrays.fill(buffer, compress, compress + (buffer.size - pieceIndex), 0.toByte())
        }

        return InetAddress.getByAddress(buffer)
    }

    /**
     * Expects a 16-byte address and formats it as IPv6 text with the longest zero run collapsed.
     */
    private fun inet6AsIp(address: ByteArray): String {
        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        var longestRunOffset = -1
        var longestRunLength = 0
        var i = 0
        while (i < address.size) {
            var currentRunOffset = i
            while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                i += 2
            }
            val currentRunLength = i - currentRunOffset

            // A run must cover at least two groups (4 bytes), so a single zero group is never
            // collapsed. With the strict '>', the first of two equally long runs wins.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = currentRunOffset
                longestRunLength = currentRunLength
            }
            // Skips the non-zero group that ended the run, or steps past the end.
            i += 2
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
        val result = TextBuffer()
        i = 0
        while (i < address.size) {
            // A run at the start writes one ':' here and the next group adds the second. A run
            // reaching byte 16 writes a trailing ':'. This gives "::1", "1::" and "1::2".
            if (i == longestRunOffset) {
                result.writeByte(':'.code)
                i += longestRunLength
                if (i == 16) result.writeByte(':'.code)
            } else {
                if (i > 0) result.writeByte(':'.code)
                result.writeHexadecimalUnsignedLong(
                    ((address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)).toLong()
                )
                i += 2
            }
        }
        return result.readUtf8()
    }

    /**
     * Yields the coroutine to its dispatcher when it can be dispatched and returns Unit when it
     * need not suspend. This is decided per case below.
     */
    suspend fun yieldIfNeeded(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        val ctx: CoroutineContext = continuation.context
        com.google.android.gms.internal.play_billing.G_2.x(ctx)
        val c = continuation.intercepted()

        // A continuation that is not an InterceptedContinuation returns Unit at once, without
        // suspending.
        val cont = c as? InterceptedContinuation
            ?: return@suspendCoroutineUninterceptedOrReturn Unit
        if (cont.dispatcher.isDispatchNeeded(ctx)) {
            // The state and resume mode are set before dispatch because the dispatcher may run the
            // continuation at once.
            cont.state = Unit
            cont.resumeMode = 1
            cont.dispatcher.dispatch(ctx, cont)
        } else {
            // The marker element is added to the context so the dispatch call can record, through
            // wasUnconfined, that it did not really dispatch.
            val yieldContext = ThemeColors(ThemeColors.KEY)
            val mergedContext = ctx + yieldContext

            cont.state = Unit
            cont.resumeMode = 1
            cont.dispatcher.dispatch(mergedContext, cont)

            if (yieldContext.wasUnconfined) {
                val eventLoop = IoDispatcher.current()
                val queue = eventLoop.unconfinedQueue

                // Nothing is queued on the unconfined event loop: continue without suspending.
                if (queue == null || queue.isEmpty()) {
                    return@suspendCoroutineUninterceptedOrReturn Unit
                } else if (eventLoop.isUnconfinedLoopActive()) {
                    // The unconfined loop is already running, so queue the continuation and suspend.
                    cont.state = Unit
                    cont.resumeMode = 1
                    eventLoop.dispatchUnconfined(cont)
                } else {
                    // Run the continuation here and drain the unconfined events.
                    eventLoop.incrementUseCount(true)
                    try {
                        cont.run()

                        // Keeps draining until processUnconfinedEvent reports that nothing more
                        // was processed.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        cont.handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                    return@suspendCoroutineUninterceptedOrReturn Unit
                }
            }
        }
        // Reached only after the continuation was handed to a dispatcher or to the unconfined
        // queue, so the caller resumes later.
        COROUTINE_SUSPENDED
    }
}
