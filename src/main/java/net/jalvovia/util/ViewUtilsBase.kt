/*
 * Holds view helpers plus a companion of unrelated static utilities. The instance side leaves
 * pivot, child-index, capture and position/state callbacks to subclasses. It provides
 * transition-alpha access that falls back to View.alpha, and a visibility setter that writes the
 * private mViewFlags field through reflection. The companion fields transitionAlphaEnabled,
 * viewFlagsFetched and viewFlagsField are shared by every instance, so a failed lookup on one
 * instance turns the feature off for all of them. The static helpers cover several areas: socket
 * and stream Source/Sink construction, descriptor type-parameter handling, reflective calls that
 * map parameters, coroutine scope wrapping, HTTP transfer-encoding and body reading, property-name
 * derivation and enum selection.
 */
package net.jalvovia.util

import android.util.Log
import android.view.View
import app.timing.ResourceRef
import app.timing.ResourceWrapper
import app.timing.Sink
import app.timing.Source
import app.timing.Timeout
import arity.parameterCount
import bodies.BodyInfo
import bodies.BodyReader
import builtins.DefaultBound
import callables.CallableRef
import calls.ArgsRef
import casing.isUpperCaseAt
import casing.lowercased
import channels.AsyncUtils
import checks.isLocal
import coroutines.CoroutineScope
import kotlinx.coroutines.Job
import descriptors.ClassDescriptorRef
import descriptors.ClassRef
import descriptors.ConstructorRef
import descriptors.DeclarationDescriptorRef
import descriptors.ModuleRef
import descriptors.TypeAliasRef
import descriptors.TypeParameterDescriptorRef
import descriptors.TypeParameterRef
import environment.EnvRef
import errors.ErrorReporter
import headers.equalsChunked
import injection.UnpackerUtils
import innertypes.ArgumentsHolder
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import evvenix.MemberScope
import names.NameRef
import reflection.FunctionRef
import reflection.ParamKind
import reflection.TypeUtils
import resolve.BuiltInsRef
import scopes.ScopedContinuation
import sockets.SocketTimeout
import types.SimpleTypeRef
import types.TypeConstructorRef
import types.TypeProjection
import types.TypeRef
import types.TypeSubstitutor
import types.Variance
import views.ViewAlphaAccess
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Subclasses supply the abstract hooks; the open members give fallbacks that work with no
 * override.
 */
abstract class ViewUtilsBase {
    abstract fun getPivot(paramView: View, paramInt: Int): Int

    abstract fun getChildIndex(paramView: View, paramInt: Int): Int

    /**
     * While the shared flag is true this tries ViewAlphaAccess first and returns on success. The
     * first NoSuchMethodError clears the flag, so every later call on any instance sets View.alpha
     * directly.
     */
    open fun setTransitionAlpha(paramView: View, paramFloat: Float) {
        if (transitionAlphaEnabled) {
            try {
                ViewAlphaAccess.setTransitionAlpha(paramView, paramFloat)
                return
            } catch (e: NoSuchMethodError) {
                // Clearing the companion flag also turns off the ViewAlphaAccess path in
                // getTransitionAlpha.
                transitionAlphaEnabled = false
            }
        }
        paramView.alpha = paramFloat
    }

    /**
     * Reads through ViewAlphaAccess while the shared flag allows it and falls back to View.alpha
     * after the first NoSuchMethodError.
     */
    open fun getTransitionAlpha(paramView: View): Float {
        if (transitionAlphaEnabled) {
            try {
                return ViewAlphaAccess.getTransitionAlpha(paramView)
            } catch (e: NoSuchMethodError) {
                transitionAlphaEnabled = false
            }
        }
        return paramView.alpha
    }

    abstract fun setPivot(paramView: View, paramFloat1: Float, paramFloat2: Float)

    abstract fun tryCapture(paramView: View, paramInt: Int): Boolean

    abstract fun onStateChanged(paramInt: Int)

    abstract fun onPositionChanged(paramView: View, paramInt1: Int, paramInt2: Int)

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun setElevation(paramView: View, paramFloat: Int) {}

    /**
     * Looks up the declared field mViewFlags once per process and makes it accessible. If the
     * lookup fails, the field stays null and later calls leave the view unchanged.
     */
    open fun setVisibility(paramView: View, paramInt: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Set even when the lookup failed, so a missing field is logged once and never
            // searched for again.
            viewFlagsFetched = true
        }
        // Copied to a local so the null check smart-casts for the getInt call.
        val localField = viewFlagsField
        if (localField != null)
            try {
                // Clears bits 2 and 3 and ORs in paramInt. For example, flags 0x1D with paramInt
                // 0x8 give (0x1D and 0xC.inv()) = 0x11, then 0x11 or 0x8 = 0x19. An
                // IllegalAccessException is swallowed and the view keeps its flags.
                val i = localField.getInt(paramView)
                // replace the visibility bits of the view flags
                viewFlagsField!!.setInt(paramView, i and 0xC.inv() or paramInt)
            } catch (e: IllegalAccessException) {
            }
    }

    /**
     * Default offset of zero; subclasses may override.
     */
    open fun getLeft(paramView: View): Int {
        return 0
    }

    open fun getOffset(): Int {
        return 0
    }

    /**
     * Process-wide state read and written by the instance methods above, plus static helpers.
     */
    companion object {
        @JvmField
        var transitionAlphaEnabled = true

        @JvmField
        var viewFlagsFetched = false

        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Builds an inner Sink over the socket's output stream. The returned Sink pairs that Sink
         * with the same SocketTimeout instance. getOutputStream may throw IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun socketSink(socket: Socket): Sink {
            val socketTimeout = SocketTimeout(socket)
            val outputStream = socket.getOutputStream()
            val sink = Sink(outputStream, socketTimeout)
            return Sink(socketTimeout, sink)
        }

        /**
         * Each call gets a fresh Timeout, so sources made here share no timeout state.
         */
        @JvmStatic
        fun streamSource(stream: InputStream): Source {
            return Source(stream, Timeout())
        }

        /**
         * Mirrors socketSink: an inner Source over the socket's input stream, wrapped again with
         * the same SocketTimeout.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun socketSource(socket: Socket): Source {
            val socketTimeout = SocketTimeout(socket)
            val inputStream = socket.getInputStream()
            val source = Source(inputStream, socketTimeout)
            return Source(socketTimeout, source)
        }

        /**
         * Collects the type parameters of whatever declares the parameter: a class, through its
         * type constructor, or a type alias. Any other container throws IllegalArgumentException.
         * Their type constructors, the parameter's upper bounds and a BuiltInsRef default go to
         * projectTypeParameters.
         */
        @JvmStatic
        fun starProjectionOf(parameter: TypeParameterDescriptorRef): TypeRef {
            val parameters = parameter.getContainingDeclaration()
            val typeParameters = if (parameters is ClassDescriptorRef) {
                parameters.getTypeConstructor().parameters
            } else if (parameters is TypeAliasRef) {
                parameters.typeParameters
            } else {
                throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
            }

            val list = ArrayList(typeParameters.map { it.getTypeConstructor() })
            val defaultBound = BuiltInsRef.of(parameter)
            return projectTypeParameters(list, parameter.getUpperBounds(), defaultBound)
        }

        /**
         * Adds a new Job only when the context lacks one. A context that already has a Job keeps
         * it, so cancelling the returned scope cancels that existing Job.
         */
        @JvmStatic
        fun wrapContext(context: CoroutineContext): kotlinx.coroutines.CoroutineScope {
            val job =
                if (context[Job] == null) context + Job()
                else context
            return kotlinx.coroutines.CoroutineScope(job)
        }

        @JvmStatic
        fun wrapResource(source: ResourceRef): ResourceWrapper {
            return ResourceWrapper(source)
        }

        /**
         * Recursively splits a type's flat argument list among a class and its outer classes, with
         * offset marking where this class's arguments start. A null or local descriptor yields
         * null.
         */
        @JvmStatic
        fun collectTypeArguments(
            type: SimpleTypeRef,
            descriptor: ClassDescriptorRef?,
            offset: Int
        ): ArgumentsHolder? = descriptor?.run {
            if (isLocal(this)) {
                return null
            }
            val parametersCount = typeParameters.size
            val end = offset + parametersCount

            // A non-inner class takes every argument from offset to the end. A count mismatch is
            // reported to ErrorReporter, but the holder is still built.
            if (!isInner) {
                if (end != type.typeArguments.size) {
                    ErrorReporter.report(this)
                }
                return ArgumentsHolder(
                    descriptor = this,
                    ownTypeArguments = type.typeArguments.subList(
                        offset,
                        type.typeArguments.size
                    ),
                    parent = null
                )
            }
            // For Outer<A>.Inner<B, C> the list is [B, C, A]. Inner takes [0, 2), then recursion
            // with offset 2 gives Outer [2, 3), where end equals the size. A container that is not
            // a ClassDescriptorRef ends the chain with a null parent.
            val typeArguments = type.typeArguments.subList(offset, end)
            val parent = (getContainingDeclaration() as? ClassDescriptorRef)
            val parentHolder = collectTypeArguments(type, parent, end)
            return ArgumentsHolder(this, typeArguments, parentHolder)
        }

        @JvmStatic
        fun projectTypeParameters(
            ownTypeParameters: ArrayList<TypeConstructorRef>,
            upperBounds: List<TypeRef>,
            defaultBound: DefaultBound
        ): TypeRef {
            // Substitutes the own parameters into the first upper bound in OUT variance and uses
            // defaultBound when substitution returns null. An empty upperBounds makes first()
            // throw NoSuchElementException.
            val projection = TypeProjection(ownTypeParameters)
            val substitutor = TypeSubstitutor.create(projection)
            val substitution = substitutor
                .substitute(upperBounds.first(), Variance.OUT_VARIANCE)
            return substitution ?: defaultBound.invoke()
        }

        /**
         * Maps every non-optional parameter to a value and calls callBy with that map; optional
         * parameters are left out of the map. The checks run in order: instance kind, then
         * environment type, then context, so a parameter matching an earlier check never reaches
         * the later ones.
         */
        @JvmStatic
        fun callWithParameters(
            environment: EnvRef,
            instance: Any?,
            function: FunctionRef,
            arguments: ArgsRef
        ) = function.run {
            val unpacker = UnpackerUtils
            val mapUnsafeUnsafe = (parameters.filter { !it.isOptional }).associateWith { p ->
                if (p.kind == ParamKind.INSTANCE) {
                    instance
                } else if (unpacker.isParameterOfType(p, unpacker.environmentType)) {
                    environment
                } else if (unpacker.isContext(p)) {
                    arguments
                } else if ("Application" in p.type().toString()) {
                    val parameterType = TypeUtils.toJavaType(p.type())
                    val parameterLoader = (parameterType as? Class<*>)?.classLoader
                    val argumentKClass = unpacker.applicationClass
                    val argumentClass = argumentKClass.run { toString() }
                    val argumentLoader = argumentKClass.classLoader
                    val message = "Parameter type ${p.type()}:{$parameterLoader} is not supported." +
                            "Application is loaded as $argumentClass:{$argumentLoader}"
                    throw IllegalArgumentException(message)
                } else {
                    // A parameter with no name is reported as "<receiver>".
                    val name = p.getName() ?: "<receiver>"
                    throw IllegalArgumentException("Parameter type '${p.type()}' of parameter '$name' is not supported")
                }
            }
            // An InvocationTargetException is replaced by its cause, so callers see the called
            // function's own exception. It is rethrown as is only when it has no cause.
            try {
                return@run callBy(mapUnsafeUnsafe)
            } catch (exception: InvocationTargetException) {
                throw exception.cause ?: exception
            }
        }

        /**
         * Cancels the Job in the scope's context with the given exception. A scope with no Job
         * fails checkNotNull with IllegalStateException.
         */
        @JvmStatic
        fun cancelScope(scope: CoroutineScope, e: CancellationException) = scope.run {
            val job = coroutineContext[Job]
            checkNotNull(job) {
                "Scope cannot be cancelled because it does not have a job: $scope"
            }
            job.cancel(e)
        }

        /**
         * When the callable's parameterCount differs from the array length, require(false) always
         * throws IllegalArgumentException with both counts.
         */
        @JvmStatic
        fun checkArgumentCount(callable: CallableRef, args: Array<out Any?>) {
            if (callable.parameterCount != args.size) {
                val parametersSize = callable.parameterCount
                require(false) {
                    "Callable expects $parametersSize arguments, but ${args.size} were provided."
                }
            }
        }

        /**
         * Returns only the class's own type parameters unless the class is inner or its container
         * is a ModuleRef. In those cases, parameters from enclosing declarations are appended.
         */
        @JvmStatic
        fun getAllTypeParameters(descriptor: ClassDescriptorRef): List<TypeParameterDescriptorRef> {
            val typeParameters = descriptor.typeParameters

            // The result lists the class's own parameters first, then outer type parameters, then
            // parameters of enclosing function descriptors; ordering the other way would shift every index.
            if (descriptor.isInner || descriptor.getContainingDeclaration() is ModuleRef) {
                // type parameters of the functions enclosing this class
                val functionTypeParameters =
                    generateSequence<DeclarationDescriptorRef>(descriptor) { it.getContainingDeclaration() }
                        .drop(1)
                        .takeWhile { it is ModuleRef }
                        .filter { it !is ConstructorRef }
                        .flatMap { (it as ModuleRef).typeParameters.asSequence() }
                        .toList()
                // Takes the type-constructor parameters of the nearest ClassRef ancestor, skipping
                // the descriptor itself.
                val clazz = generateSequence<DeclarationDescriptorRef>(descriptor) { it.getContainingDeclaration() }
                    .drop(1)
                    .firstOrNull { it is ClassRef } as? ClassRef
                val typeConstructor = clazz?.getTypeConstructor()
                val parameters = typeConstructor?.parameters ?: emptyList()
                // With nothing to append, the own list is returned as it is.
                val at = if (functionTypeParameters.isEmpty() && parameters.isEmpty()) {
                    return descriptor.typeParameters
                } else {
                    parameters + functionTypeParameters
                }
                // Appended parameters are wrapped with the own count as offset. For own [T] and
                // outer [U], the result is [T, TypeParameterRef(U, descriptor, 1)].
                return typeParameters + at.map { parameterDescriptor ->
                    TypeParameterRef(parameterDescriptor, descriptor, typeParameters.size)
                }
            }
            return typeParameters
        }

        /**
         * Suspends the caller and wraps its continuation in a ScopedContinuation with the same
         * context. It then hands that object twice, together with block, to
         * AsyncUtils.startUndispatchedOrReturn, whose result is either returned at once or
         * delivered by resuming.
         */
        @JvmStatic
        suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val coroutine = ScopedContinuation(continuation, continuation.context)
                AsyncUtils.startUndispatchedOrReturn(coroutine, coroutine, block)
            }

        /**
         * Unions the function names of all scopes; duplicates collapse in the HashSet. If any
         * scope returns null, the whole result is null and the names gathered so far are dropped.
         * An empty input gives an empty set.
         */
        @JvmStatic
        fun unionAll(scopes: Iterable<MemberScope>): HashSet<Any>? {
            val result = HashSet<Any>()

            for (scope in scopes) {
                val functionNames = scope.functionNames() ?: return null
                result.addAll(functionNames)
            }

            return result
        }

        /**
         * True only when the error has both a cause and a message containing "getsockname failed".
         */
        @JvmStatic
        fun isGetsocknameError(e: AssertionError): Boolean {
            val cause = e.cause
            return cause != null && e.message != null && "getsockname failed" in e.message!!
        }

        /**
         * Exact "chunked" or "identity" is settled at once by equalsChunked. Otherwise each
         * comma-separated token is trimmed and lowercased. "identity, Chunked" gives true,
         * "identity" tokens alone give false, and "gzip, chunked" throws on gzip.
         */
        @JvmStatic
        fun isChunkedTransferEncoding(sequence: CharSequence): Boolean {
            if (equalsChunked(sequence, "chunked")) {
                return true
            }
            if (equalsChunked(sequence, "identity")) {
                return false
            }

            var hasChunkedEncoding = false
            val parts = sequence.split(",")
            for (item in parts) {
                val trim = item.trim()
                val lowercase = trim.lowercase()
                when {
                    lowercase == "chunked" -> {
                        // A second chunked token throws, so "chunked, chunked" is rejected rather
                        // than read as chunked.
                        if (hasChunkedEncoding) {
                            throw IllegalArgumentException("Double-chunked TE is not supported: $sequence")
                        }
                        hasChunkedEncoding = true
                    }

                    lowercase != "identity" -> {
                        throw IllegalArgumentException("Unsupported transfer encoding $lowercase")
                    }
                }
            }

            return hasChunkedEncoding
        }

        @JvmStatic
        @Throws(EOFException::class)
        suspend fun readBodyOrFail(
            contentLength: Long,
            contentLengthHeader: CharSequence?,
            keepAliveParamsHeader: BodyInfo?,
            input: ByteReadChannel,
            output: ByteWriteChannel
        ) {
            // Branch order sets precedence: transfer encoding from contentLengthHeader wins over
            // contentLength, and -1 means no length. An unsupported encoding makes
            // isChunkedTransferEncoding throw IllegalArgumentException out of this function.
            when {
                contentLengthHeader != null && isChunkedTransferEncoding(contentLengthHeader) -> {
                    // If chunked transfer was specified, ignore content-length
                    BodyReader.readChunked(input, output)
                }
                contentLength != -1L -> {
                    // Read until "Content-Length"
                    AsyncUtils.readFixed(input, output, contentLength)
                }
                // With no length and keep-alive checkAlive set, the body is read to Long.MAX_VALUE
                // bytes.
                keepAliveParamsHeader != null && keepAliveParamsHeader.checkAlive -> {
                    // Read until connection close
                    AsyncUtils.readFixed(input, output, Long.MAX_VALUE)
                }
                else -> (output as ByteChannel).close(
                    IllegalStateException(
                        "Failed to parse request body: request body length should be specified,\n" +
                                "chunked transfer encoding should be used or\n" +
                                "keep-alive should be disabled (connection: close)"
                    )
                )
            }
        }

        /**
         * Bit 4 of prefix asks for stripping getName, and bit 8 discards setName. A special name,
         * a name that is not longer than getName while starting with it, or one continuing with a
         * lowercase a-z letter yields null.
         */
        @JvmStatic
        fun derivePropertyName(
            methodName: NameRef,
            getName: String,
            setName: String?,
            prefix: Int
        ): NameRef? {
            val stripPrefix = prefix and 4 != 0
            val addedPrefix = if (prefix and 8 != 0) null else setName
            if (methodName.isSpecial) {
                return null
            }
            val name = methodName.identifier()
            // name does not start with the prefix or just equals it
            if (!name.startsWith(getName) || name.length == getName.length) {
                return null
            }
            // the prefix must not be followed by a lowercase letter
            if (name[getName.length] in 'a'..'z') {
                return null
            }
            var derivedName: String
            // With a non-null setName, getName is swapped for it: "getValue" with get/set gives
            // "setValue". This path returns before the validity check.
            if (addedPrefix != null) {
                derivedName = buildString {
                    append(addedPrefix)
                    val substring = name.substring(getName.length)
                    append(substring)
                }
                return NameRef.of(derivedName)
            } else if (!stripPrefix) {
                return methodName
            } else {
                // Stripping decapitalizes the rest. For example, "getName" gives "Name" and then
                // "name".
                derivedName = name.substring(getName.length)
                if (derivedName.isNotEmpty() && isUpperCaseAt(0, derivedName)) {
                    // One letter, or a capital followed by a non-capital, lowercases only the
                    // first character, and only if it is A to Z.
                    if (derivedName.length == 1 || !isUpperCaseAt(1, derivedName)) {
                        if (derivedName.isNotEmpty()) {
                            val char = derivedName[0]
                            if (char in 'A'..'Z') {
                                val lowercaseChar = char.lowercaseChar()
                                val substring1 = derivedName.substring(1)
                                derivedName = lowercaseChar + substring1
                            }
                        }
                    } else {
                        // A run of capitals keeps its last capital as the start of the next word.
                        // For "URLPath", index 4 is the first non-capital, so lowercased is
                        // applied to "URL" and "Path" is appended. With no non-capital, the whole
                        // string goes through lowercased.
                        val firstLowercaseIndex = derivedName.indices.firstOrNull { ix ->
                            !isUpperCaseAt(ix, derivedName)
                        }
                        derivedName = if (firstLowercaseIndex != null) {
                            val substringFrom = derivedName.substring(0, firstLowercaseIndex - 1)
                            val lowercase = lowercased(substringFrom)
                            val substring = derivedName
                                .substring(firstLowercaseIndex - 1)
                            lowercase + substring
                        } else {
                            lowercased(derivedName)
                        }
                    }
                }
            }
            // Only the stripped form is checked here; NameRef.isValid rejecting it gives null.
            return if (NameRef.isValid(derivedName)) {
                NameRef.of(derivedName)
            } else {
                null
            }
        }

        /**
         * Sets indices from start inclusive to end exclusive to null. start >= end does nothing,
         * and indices outside the array throw.
         */
        @JvmStatic
        fun fillWithNull(start: Int, end: Int, arr: Array<Any?>) {
            for (i in start until end) {
                arr[i] = null
            }
        }

        /**
         * When isAllIncluded is false, value is added to supported and the result is the only
         * element, or null. For {A} with value A the result is A; with value B the set {A, B}
         * gives null.
         */
        @JvmStatic
        fun selectEnumValue(
            supported: Set<Enum<*>>,
            allIncluded: Enum<*>,
            empty: Enum<*>,
            value: Any?,
            isAllIncluded: Boolean
        ): Any? {
            var doesContainAllIncluded: Enum<*>? = null
            val currentValue = value
            val set = supported

            if (!isAllIncluded) {
                return (if (currentValue != null) (set + currentValue).toSet() else set).singleOrNull()
            }

            // allIncluded takes priority over empty when both are supported.
            doesContainAllIncluded = when {
                set.contains(allIncluded) -> allIncluded
                set.contains(empty) -> empty
                else -> null
            }

            // If allIncluded was picked and value is empty, the result is null. A null value takes
            // the picked enum; any other value is returned unchanged.
            return when {
                doesContainAllIncluded == allIncluded && currentValue == empty -> null
                currentValue == null -> doesContainAllIncluded
                else -> currentValue
            }
        }
    }
}
