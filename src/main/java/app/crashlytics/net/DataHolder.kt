/*
 * DataHolder is a tagged holder with three untyped slots, and kind records which constructor
 * filled them. Each constructor stores one fixed set of objects in first, second and third. Each
 * method casts the slots back to the types that one constructor stored, so calling a method on a
 * holder built for another kind fails with a ClassCastException. Some kinds work in pairs. The
 * kind 6 constructor and applyHeaders build what fetchGetResponse sends, and the kind 7 holder
 * logs through parseSettingsResponse. A kind 11 holder supplies the lock directory for kind 12,
 * and a kind 26 holder creates kind 25 holders in createEagerInstances.
 */
package app.crashlytics.net

import alloc.Allocator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.B_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import async.AsyncSocket
import async.ByteBufferList
import async.DataEmitter
import async.SslEngineHolder
import async.SslSocketWrapper
import async.TaskState
import callbacks.CompletedCallback
import callbacks.ConnectCallback
import callbacks.DataCallback
import callbacks.WritableCallback
import com.google.android.gms.internal.ads.BI
import com.google.android.gms.internal.measurement.x_2
import com.google.gson.internal.e_2
import common.CommonUtils
import common.InstallationIdSource
import curve.ExtendedPoint
import curve.FieldMath
import defaults.DefaultFactory
import deferred.LazyValues
import descriptors.ClassifierDescriptor
import diagnostics.CrashLogger
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import encoding.ProtobufEncoderContext
import events.EventSource
import functions.IndexedFunction
import future.ResultFuture
import http.RequestFactory
import installations.InstallationTokenResult
import installations.ResponseCode
import instances.InstanceFactory
import listeners.IndexedListener
import locks.ProcessFileLock
import logging.Level
import logging.Logger
import lookup.ClassFinder
import metrics.MetricsPayload
import network.HttpResponse
import parameters.ParametersHolder
import processing.ResponseProcessor
import registry.ScopeRegistry
import requests.Request
import resolution.DescriptorResolver
import scopes.Scope
import settings.SettingsRequest
import sinks.StreamSink
import standby.DeviceDetails
import standby.StandbyCallback
import standby.StandbyEntry
import standby.StandbyList
import standby.StandbyRequest
import state.RequestState
import storage.ElementInputStream
import storage.ElementReader
import threads.ThreadAssertions
import threads.ThreadCondition
import threads.ThreadRequirement
import tracking.RequestTracker
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLEngineResult
import javax.net.ssl.SSLException
import kotlin.ranges.IntRange
import org.json.JSONArray
import org.json.JSONObject

/**
 * Multi-purpose holder: what [first], [second] and [third] contain depends on [kind].
 */
class DataHolder : ElementReader, DataCallback, WritableCallback, CompletedCallback, ConnectCallback, StandbyCallback {
    /**
     * Set by every constructor. Only onCompleted reads it, to pick between the kind 15 path and
     * the future-completing path; all other methods go by the slot contents alone.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot. Its type depends on kind, for example an Allocator for kind 13, a RecyclerView
     * for kind 23 and the URL string for kinds 6 and 7.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot. It often holds the working data, such as the ciphertext queue for kind 13 or
     * the query parameters for kind 6.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third slot. It often holds the collaborator or the collection that methods fill, such as the
     * header map for kind 6 or the eager-instance set for kind 26.
     */
    @JvmField
    var third: Any? = null

    /**
     * Only kinds 1 and 2 get contents here: a DefaultFactory product for kind 1, and three zeroed
     * ten-element LongArrays for kind 2. Any other kind passed here leaves all three slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 1) {
            first = DefaultFactory.create()
        } else if (kind == 2) {
            // three field elements of ten limbs each
            first = LongArray(10)
            second = LongArray(10)
            third = LongArray(10)
        }
    }

    /**
     * Always produces kind 2 with fresh copies of the other holder's three arrays, so later writes
     * to either holder do not affect the other. Arrays.copyOf pads shorter arrays with zeros and
     * truncates longer ones to ten elements.
     */
    constructor(other: DataHolder) {
        kind = 2
        first = Arrays.copyOf(other.first as LongArray, 10)
        second = Arrays.copyOf(other.second as LongArray, 10)
        third = Arrays.copyOf(other.third as LongArray, 10)
    }

    /**
     * Delegating to this(2) first allocates the three arrays that each FieldMath.multiply call
     * receives as its first argument. The operands are taken from point.xyz and point.t: first
     * pairs xyz.first with t, second pairs xyz.second with xyz.third, and third pairs xyz.third
     * with t.
     */
    constructor(point: ExtendedPoint) : this(2) {
        val x = first as LongArray
        val base = point.xyz
        val baseX = base.first as LongArray
        val t = point.t
        FieldMath.multiply(x, baseX, t)
        FieldMath.multiply(second as LongArray, base.second as LongArray, base.third as LongArray)
        FieldMath.multiply(third as LongArray, base.third as LongArray, t)
    }

    /**
     * Kind 19 holds the request, a fresh RequestState, and a value built through LazyValues from
     * IndexedFunction(29, this). Passing this gives that function access to this holder's slots.
     */
    constructor(request: Request) {
        kind = 19
        first = request
        second = RequestState()
        third = LazyValues.create(IndexedFunction(29, this))
    }

    /**
     * Kind 13 is the reading side used by onDataAvailable. third is the wrapper whose engine and
     * pending list are used, first sizes each unwrap output buffer from a floor of 8192 bytes, and
     * second queues ciphertext that has not been unwrapped yet.
     */
    constructor(wrapper: SslSocketWrapper) {
        kind = 13
        third = wrapper
        val allocator = Allocator(5)
        allocator.minAlloc = 8192
        first = allocator
        second = ByteBufferList()
    }

    /**
     * The listener is registered on source during construction, so events can reach this holder
     * before the constructor's caller gets it back; the listener stays in third.
     */
    constructor(source: EventSource, component: x_2) {
        kind = 3
        first = component
        second = source
        val listener = IndexedListener(1, this)
        third = listener
        source.addListener(listener)
    }

    /**
     * Kind 23 serves getFirstChildHeight and getLinearLayoutManager. The Rect in third is
     * overwritten by every getFirstChildHeight call, so one holder should not be measured from two
     * threads at once.
     */
    constructor(recyclerView: RecyclerView) {
        kind = 23
        third = Rect()
        first = recyclerView
        second = null
    }

    /**
     * Kind 24 wires a StreamSink to write into the ByteArrayOutputStream kept in first. Whatever
     * processor.process returns for that sink is stored in third, so bytes it writes collect in
     * first.
     */
    constructor(processor: ResponseProcessor) {
        kind = 24
        val stream = ByteArrayOutputStream()
        first = stream
        val sink = StreamSink(0)
        sink.wrapped = null
        sink.output = stream
        second = sink
        third = processor.process(sink)
    }

    /**
     * Kind 4 records the development platform in first and its version in second. A nonzero id for
     * the string resource gives "Unity" plus that resource's text. Otherwise, if the asset
     * flutter_assets/NOTICES.Z opens, first is "Flutter" and second is null. If the assets are
     * null or the open fails, both slots are null.
     */
    constructor(component: x_2) {
        kind = 4
        third = component
        val unityVersionId = CommonUtils.getResourcesIdentifier(
            component.d as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        if (unityVersionId == 0) {
            if ((component.d as Context).assets != null) {
                // The asset is only probed for presence. The stream is closed at once without
                // being read, and any IOException counts as not found.
                val flutterNoticesFound: Boolean = try {
                    val flutterNoticesStream: InputStream? =
                        (component.d as Context).assets.open("flutter_assets/NOTICES.Z")
                    flutterNoticesStream?.close()
                    true
                } catch (e: IOException) {
                    false
                }
                if (flutterNoticesFound) {
                    first = "Flutter"
                    second = null
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                } else {
                    first = null
                    second = null
                }
            } else {
                first = null
                second = null
            }
        } else {
            first = "Unity"
            second = (component.d as Context).resources.getString(unityVersionId)
            val devLogMsg = "Unity Editor version is: " + (second as String?)
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", devLogMsg, null)
            }
        }
    }

    /**
     * The Int argument is ignored; this delegates to the single-component constructor.
     */
    constructor(component: x_2, ignored: Int) : this(component)

    /**
     * Kind 26 keeps koin, a concurrent map, and the set of instance factories that
     * createEagerInstances runs once and then empties.
     */
    constructor(koin: e_2) {
        kind = 26
        first = koin
        second = ConcurrentHashMap<Any, Any>()
        third = HashSet<Any?>()
    }

    constructor(koin: e_2, scope: Scope) : this(koin, scope, null)

    /**
     * Kind 25 is the instance context that createEagerInstances passes to each factory. The
     * two-argument form leaves parameters null.
     */
    constructor(koin: e_2, scope: Scope, parameters: ParametersHolder?) {
        kind = 25
        first = koin
        second = scope
        third = parameters
    }

    /**
     * Kind 21 stores a classifier with its arguments. outerType may be another kind 21 holder,
     * which lets a chain of nested types form.
     */
    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, outerType: DataHolder?) {
        kind = 21
        first = classifierDescriptor
        second = arguments
        third = outerType
    }

    /**
     * Kind 11 makes three sibling directories, filesDir/preferences/name/values, backup and lock.
     * Each is created if missing, and construction throws if any of them cannot be created.
     */
    constructor(filesDir: File, name: String) {
        kind = 11
        first = createPreferenceDir(filesDir, name, "values")
        second = createPreferenceDir(filesDir, name, "backup")
        third = createPreferenceDir(filesDir, name, "lock")
    }

    /**
     * Generic constructor that stores the arguments unchanged under any kind, including kinds such
     * as 15 that have no dedicated constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same as the generic form but with third listed first. The trailing Int only separates the
     * two overloads and is never read.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int, unused: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Kind 12 needs a kind 11 holder, whose lock directory becomes first. Locks are shared per
     * name through the two maps. When two threads race past containsKey, putIfAbsent returns the
     * instance that won, so both use the same lock and the loser's new one is dropped. For
     * example, name "settings" gets lock/settings.lock and one fair ReentrantReadWriteLock.
     */
    constructor(
        name: String,
        directories: DataHolder,
        readWriteLocks: ConcurrentHashMap<String, ReadWriteLock>,
        fileLocks: ConcurrentHashMap<String, Lock>
    ) {
        kind = 12
        first = directories.third as File
        val readWriteLock: ReadWriteLock
        if (readWriteLocks.containsKey(name)) {
            readWriteLock = readWriteLocks.get(name) as ReadWriteLock
        } else {
            val created = ReentrantReadWriteLock(true)
            readWriteLock = readWriteLocks.putIfAbsent(name, created) ?: created
        }
        second = readWriteLock
        val lock: Lock
        if (fileLocks.containsKey(name)) {
            lock = fileLocks.get(name) as Lock
        } else {
            val lockFile = File(first as File, "$name.lock")
            val fileLock = ProcessFileLock(lockFile)
            lock = fileLocks.putIfAbsent(name, fileLock) ?: fileLock
        }
        third = lock
    }

    constructor(url: String?, requestFactory: RequestFactory?) : this(url, requestFactory, 0)

    /**
     * Kind 7 rejects a null url with IllegalArgumentException before any slot is set. third always
     * starts as CrashLogger.DEFAULT, which parseSettingsResponse logs through. The Int argument is
     * not read.
     */
    constructor(url: String?, requestFactory: RequestFactory?, unused: Int) {
        val logger = CrashLogger.DEFAULT
        kind = 7
        require(url != null) { "url must not be null." }
        third = logger
        second = requestFactory
        first = url
    }

    /**
     * Kind 6 starts with an empty header map in third. applyHeaders fills it, and fetchGetResponse
     * sends it along with the URL built from first and second.
     */
    constructor(url: String, queryParams: HashMap<String, String?>) {
        kind = 6
        first = url
        second = queryParams
        third = HashMap<String, String>()
    }

    /**
     * Kind 20 stores an argument index range, per-argument unbox methods (entries may be null) and
     * an optional box method.
     */
    constructor(argumentRange: IntRange, unbox: Array<Method?>, boxMethod: Method?) {
        kind = 20
        first = argumentRange
        second = unbox
        third = boxMethod
    }

    /**
     * Kind 22 pairs a resolver and a class finder with an empty concurrent map in third.
     */
    constructor(resolver: DescriptorResolver, kotlinClassFinder: ClassFinder) {
        kind = 22
        first = resolver
        second = kotlinClassFinder
        third = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Writes queued data each time the socket becomes writable. Once second is drained and a
     * completion callback exists, the writeable callback is cleared before onCompleted runs, so
     * this method is not called again for an empty queue. Data left over waits for the next
     * writable event.
     */
    override fun onWriteable() {
        (first as SslEngineHolder).write(second as ByteBufferList)
        if ((second as ByteBufferList).remainingBytes == 0 && (third as CompletedCallback?) != null) {
            (first as SslEngineHolder).setWriteableCallback(null)
            (third as CompletedCallback).onCompleted(null)
        }
    }

    /**
     * On failure, the entry keyed by the string in first is removed from the tracker's pending
     * map. The callback in second is told about every outcome, success or failure.
     */
    override fun onConnectCompleted(e: Exception?, socket: AsyncSocket?) {
        if (e != null) {
            BI.r((third as RequestTracker).pending.remove(first as String))
        }
        (second as ConnectCallback).onConnectCompleted(e, socket)
    }

    /**
     * Clears the active flag of the first entry whose id matches the request id. Both ids are
     * trimmed of characters up to ' ' first, so " abc " matches "abc". When nothing matches, the
     * list is left unchanged.
     */
    override fun onFailure() {
        val standbyList = third as StandbyList
        for (i in 0 until standbyList.entries.size) {
            if ((standbyList.entries[i] as StandbyEntry).id.trim { it <= ' ' } ==
                (first as StandbyRequest).id.trim { it <= ' ' }
            ) {
                (standbyList.entries[i] as StandbyEntry).active = false
                break
            }
        }
    }

    /**
     * first is the destination array and element 0 of second is the write cursor. Reading at
     * cursor 4 with length 10 fills positions 4..13 and moves the cursor to 14. The cursor
     * advances by length rather than by a count returned from read, and the stream is closed even
     * if read throws.
     */
    @Throws(IOException::class)
    override fun readIntoBuffer(length: Int, input: ElementInputStream) {
        try {
            input.read(first as ByteArray, (second as IntArray)[0], length)
            (second as IntArray)[0] += length
        } finally {
            input.close()
        }
    }

    /**
     * Kind 15 forwards the error to an optional callback in first, then stops, finishes and zeroes
     * the optional TaskState in second. Every other kind treats first as a ResultFuture and
     * completes it with either the list in second or an error.
     */
    override fun onCompleted(e: Exception?) {
        when (kind) {
            15 -> {
                val callback = first as CompletedCallback?
                callback?.onCompleted(e)
                val state = second as TaskState?
                if (state != null) {
                    state.running = false
                    state.finish()
                    (second as TaskState).counter = 0
                }
            }
            else -> {
                var error = e
                if (error == null) {
                    try {
                        (first as ResultFuture).complete(null, second as ByteBufferList?)
                        // Returning here keeps the success result from being replaced by the
                        // failure completion below.
                        return
                    } catch (e2: Exception) {
                        error = e2
                    }
                }
                (first as ResultFuture).complete(error, null)
            }
        }
    }

    /**
     * Assembles a token result from first (token), second (expiration) and third (response code).
     * Only the expiration is required: if it is null, an IllegalStateException reading "Missing
     * required properties: tokenExpirationTimestamp" is thrown, while a null token or code passes
     * through.
     */
    fun build(): InstallationTokenResult {
        val missing: String = if ((second as Long?) == null) " tokenExpirationTimestamp" else ""
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return InstallationTokenResult(first as String?, second as Long?, third as ResponseCode?)
    }

    /**
     * Runs every queued factory against one shared kind 25 context over the root scope, then
     * empties the set, so a second call does nothing. If a factory throws, clear is never reached
     * and the whole set stays queued.
     */
    fun createEagerInstances() {
        val eagerInstances = third as HashSet<*>
        if (!eagerInstances.isEmpty()) {
            if (((first as e_2).i as Logger).isAt(Level.DEBUG)) {
                ((first as e_2).i as Logger).debug("Creating eager instances ...")
            }
            val koin = first as e_2
            val instanceContext = DataHolder(koin, (koin.a as ScopeRegistry).rootScope)
            val iterator = eagerInstances.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as InstanceFactory).create(instanceContext)
            }
        }
        (third as HashSet<*>).clear()
    }

    /**
     * Decrypts incoming TLS data into wrapper.pending. The unwrapping flag turns away reentrant
     * calls. New data is appended to the queue in second and coalesced into one buffer, then the
     * loop unwraps until a pass neither consumes input nor produces plaintext.
     */
    override fun onDataAvailable(emitter: DataEmitter?, list: ByteBufferList) {
        val wrapper = third as SslSocketWrapper
        if (wrapper.unwrapping) {
            return
        }
        try {
            wrapper.unwrapping = true
            list.transferTo(second as ByteBufferList)

            // merge everything already queued into a single buffer
            if ((second as ByteBufferList).hasRemaining()) {
                val queued = second as ByteBufferList
                val queuedBytes = queued.remainingBytes
                val merged: ByteBuffer
                if (queuedBytes == 0) {
                    merged = ByteBufferList.EMPTY
                } else {
                    queued.coalesce(queuedBytes)
                    merged = queued.remove()
                }
                (second as ByteBufferList).add(merged)
            }
            // input starts empty, so the first iteration takes the merged buffer off the queue.
            var input: ByteBuffer = ByteBufferList.EMPTY
            while (true) {
                if (input.remaining() == 0 && (second as ByteBufferList).buffers.size > 0) {
                    input = (second as ByteBufferList).remove()
                }
                var remaining = input.remaining()
                val before = wrapper.pending.remainingBytes
                val allocator = first as Allocator
                // The output size is currentAlloc raised to at least minAlloc and capped at
                // maxAlloc. With currentAlloc 3000 and minAlloc 8192 it is 8192, assuming maxAlloc
                // is no smaller.
                val buffer = ByteBufferList.obtain(
                    Math.min(Math.max(allocator.currentAlloc, allocator.minAlloc), allocator.maxAlloc)
                )
                val result = wrapper.engine.unwrap(input, buffer)
                val decrypted = wrapper.pending
                (buffer as Buffer).flip()
                if (buffer.hasRemaining()) {
                    // Plaintext is appended to the wrapper's pending list. A buffer that received
                    // nothing is returned to the pool instead.
                    decrypted.add(buffer)
                } else {
                    ByteBufferList.reclaim(buffer)
                }
                (first as Allocator).currentAlloc = (wrapper.pending.remainingBytes - before) * 2
                if (result.status == SSLEngineResult.Status.BUFFER_OVERFLOW) {
                    (first as Allocator).minAlloc = (first as Allocator).minAlloc * 2
                    // minAlloc doubles, for example from 8192 to 16384, and remaining is set to -1
                    // so the stop check below fails and the same input is retried with a larger
                    // buffer.
                    remaining = -1
                } else if (result.status == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                    // put the partial record back and merge it with the next queued data
                    (second as ByteBufferList).addFirst(input)
                    // With only the partial record queued there is nothing to merge it with.
                    // Breaking leaves it at the head of the queue for the next onDataAvailable
                    // call.
                    if ((second as ByteBufferList).buffers.size <= 1) {
                        break
                    }
                    val queued = second as ByteBufferList
                    val queuedBytes = queued.remainingBytes
                    val merged: ByteBuffer
                    if (queuedBytes == 0) {
                        merged = ByteBufferList.EMPTY
                    } else {
                        queued.coalesce(queuedBytes)
                        merged = queued.remove()
                    }
                    (second as ByteBufferList).addFirst(merged)
                    input = ByteBufferList.EMPTY
                    // After a merge, input is reset and remaining forced to -1 so the loop always
                    // runs again and pulls the merged buffer.
                    remaining = -1
                }
                wrapper.handleHandshakeStatus(result.handshakeStatus)
                // stop once a pass consumed nothing and produced nothing
                if (input.remaining() == remaining && before == wrapper.pending.remainingBytes) {
                    (second as ByteBufferList).addFirst(input)
                    // The unconsumed input has already been put back at the head of the queue, so
                    // no ciphertext is lost when the loop exits.
                    break
                }
            }
            val socket = third as SslSocketWrapper
            val decrypted = socket.pending
            com.bumptech.glide.c_2.z(socket, decrypted)
            // The end callback runs only after all decrypted data has been handed on, so a stream
            // that has ended does not report completion while plaintext is still pending.
            if (socket.ended && !decrypted.hasRemaining()) {
                val endCallback = socket.endCallback
                endCallback?.onCompleted(socket.endError)
            }
        } catch (exception: SSLException) {
            exception.printStackTrace()
            (third as SslSocketWrapper).reportFailure(exception)
        } finally {
            (third as SslSocketWrapper).unwrapping = false
        }
    }

    /**
     * first maps classes to object encoders, second is a second encoder map, and third is an
     * optional fallback; all three go into the ProtobufEncoderContext. If no encoder is registered
     * for MetricsPayload, EncodingException is thrown before anything is written to stream.
     */
    @Throws(IOException::class)
    fun encodeToStream(payload: MetricsPayload, stream: ByteArrayOutputStream) {
        val encoders = first as Map<*, *>
        val context = ProtobufEncoderContext(stream, encoders, second as Map<*, *>, third as ObjectEncoder?)
        val encoder: Encoder? = encoders[MetricsPayload::class.java] as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + MetricsPayload::class.java.toString())
        }
        encoder.encode(payload, context)
    }

    /**
     * Must run off the main thread, as the assertion checks. It sends a GET to first with second's
     * parameters and third's headers, with 10-second connect and read timeouts, and reads the body
     * as UTF-8 in 8192-char chunks. With HttpURLConnection, inputStream throws for error statuses,
     * so those come out as IOException rather than as an HttpResponse.
     */
    @Throws(IOException::class)
    fun fetchGetResponse(): HttpResponse {
        ThreadAssertions.assertThread(ThreadCondition(1), ThreadRequirement.BACKGROUND)
        var resp: String? = null
        var inputStream: InputStream? = null
        var urlConnection: HttpsURLConnection? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val finalUrl = buildUrlWithParams(first as String, second as Map<String, String?>)
            val devLogMsg = "GET Request URL: $finalUrl"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", devLogMsg, null)
            }
            urlConnection = URL(finalUrl).openConnection() as HttpsURLConnection
            urlConnection.readTimeout = 10000
            urlConnection.connectTimeout = 10000
            urlConnection.requestMethod = "GET"
            @Suppress("UNCHECKED_CAST")
            for ((key, value) in third as Map<String, String>) {
                urlConnection.addRequestProperty(key, value)
            }
            urlConnection.connect()
            val responseCode = urlConnection.responseCode
            inputStream = urlConnection.inputStream
            if (inputStream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                resp = builder.toString()
            }
            return HttpResponse(responseCode, resp)
        } finally {
            // The stream is closed and the connection disconnected whether the call returned or
            // threw.
            inputStream?.close()
            urlConnection?.disconnect()
        }
    }

    /** Height of the first child's decorated bounds, or 0 when the list is empty. */
    fun getFirstChildHeight(): Int {
        // The height comes from decorated bounds, which include item decorations and margins; it
        // is written into the shared Rect in third and read back.
        if ((first as RecyclerView).childCount == 0) {
            return 0
        }
        val firstChild: View = (first as RecyclerView).getChildAt(0)
        (first as RecyclerView).layoutManager!!.getDecoratedBoundsWithMargins(firstChild, third as Rect)
        return (third as Rect).height()
    }

    /**
     * Replaces the stored entry for the request. Any entry whose trimmed id matches is removed
     * first, then a new one is added only if the first two characters of details.version parse to
     * at least 16. For example, "17.1" passes, "12.0" stops early, and "9." returns on
     * NumberFormatException. In both early cases the removal is neither undone nor saved to
     * preferences.
     */
    fun onSuccess(result: Any?) {
        val details = result as DeviceDetails
        val standbyList = third as StandbyList
        val requestId = (first as StandbyRequest).id
        var index = 0
        var position = 0
        while (true) {
            val entries = standbyList.entries
            if (position >= entries.size) {
                break
            }
            if ((entries[position] as StandbyEntry).id.trim { it <= ' ' } == requestId.trim { it <= ' ' }) {
                entries.removeAt(position)
                break
            }
            position++
        }
        val versionPrefix = details.version.take(2)
        try {
            if (Integer.parseInt(versionPrefix) < 16) {
                return
            }
        } catch (e: NumberFormatException) {
            return
        }
        val list = third as StandbyList
        val request = first as StandbyRequest
        // The new entry combines the request id and URI string, the network SSID from the list,
        // the device's mac and name, and the Boolean in second.
        val entry = StandbyEntry(
            request.id,
            list.network.ssid as String?,
            details.mac,
            request.uri.toString(),
            details.name,
            second as Boolean?
        )
        (third as StandbyList).entries.add(entry)
        val persistedList = third as StandbyList
        synchronized(persistedList) {
            synchronized(persistedList) {
                val array = JSONArray()
                // Each step adds one entry's id, ssid, mac, uri and name to the array and rewrites
                // STANDBYLIST_KEY, so the last write holds every entry. The Boolean flag is not
                // stored. If a put throws, the loop stops and the preferences keep only the
                // entries before the failing one.
                while (index < persistedList.entries.size) {
                    val item = JSONObject()
                    try {
                        item.put("id", (persistedList.entries[index] as StandbyEntry).id)
                        item.put("ssid", (persistedList.entries[index] as StandbyEntry).ssid)
                        item.put("mac", (persistedList.entries[index] as StandbyEntry).mac)
                        item.put("uri", (persistedList.entries[index] as StandbyEntry).uri)
                        item.put("name", (persistedList.entries[index] as StandbyEntry).name)
                    } catch (e2: Exception) {
                        Log.e("StndbyDLHndlr", "close(): Error: " + e2.message)
                        break
                    }
                    array.put(item)
                    val editor: SharedPreferences.Editor = persistedList.preferences.edit()
                    editor.putString("STANDBYLIST_KEY", array.toString())
                    editor.apply()
                    index++
                }
            }
        }
    }

    fun getLinearLayoutManager(): LinearLayoutManager? {
        // A null layout manager also fails the type check below, so a RecyclerView without one
        // yields null.
        val layoutManager = (first as RecyclerView).layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return null
        }
        val linearLayoutManager: LinearLayoutManager = layoutManager
        // This returns null unless the layout manager is a LinearLayoutManager whose orientation is 1 (vertical).
        if (linearLayoutManager.orientation != 1) {
            return null
        }
        return linearLayoutManager
    }

    /**
     * Only statuses 200 to 203 are parsed. Any other status, for example 204 or 404, is logged as
     * an error together with the URL from first and gives null. A body that is not valid JSON is
     * logged as two warnings and also gives null.
     */
    fun parseSettingsResponse(spiCallResponse: HttpResponse): JSONObject? {
        val statusCode = spiCallResponse.code
        (third as CrashLogger).verbose("Settings response code was: $statusCode")
        var settingsJson: JSONObject? = null
        if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
            (third as CrashLogger).error(
                "Settings request failed; (status: " + statusCode + ") from " + (first as String?),
                null
            )
        } else {
            val body = spiCallResponse.body
            try {
                settingsJson = JSONObject(body)
            } catch (ex: Exception) {
                (third as CrashLogger).warn("Failed to parse settings JSON from " + (first as String?), ex)
                (third as CrashLogger).warn("Settings response $body", null)
            }
        }
        return settingsJson
    }

    companion object {
        @JvmStatic
        fun applyHeaders(request: DataHolder, settings: SettingsRequest) {
            applyNonNullHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.googleAppId)
            applyNonNullHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            applyNonNullHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            applyNonNullHeader(request, "Accept", "application/json")
            applyNonNullHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel)
            applyNonNullHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settings.osBuildVersion as String?)
            applyNonNullHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.osDisplayVersion as String?)
            applyNonNullHeader(
                request,
                "X-CRASHLYTICS-INSTALLATION-ID",
                (settings.installIdProvider as InstallationIdSource).getInstallIds().crashlyticsInstallId
            )
        }

        @JvmStatic
        fun applyNonNullHeader(request: DataHolder, key: String, value: String?) {
            if (value != null) {
                @Suppress("UNCHECKED_CAST")
                (request.third as MutableMap<String, String>).put(key, value)
            }
        }

        @JvmStatic
        fun createPreferenceDir(filesDir: File, name: String, child: String): File {
            val preferencesDir = File(filesDir, "preferences")
            val namedDir = File(preferencesDir, name)
            val dir = File(namedDir, child)
            if (!dir.exists() && !dir.mkdirs()) {
                val absolutePath = dir.absolutePath
                throw B_2("Can't create preferences directory in $absolutePath")
            }
            return dir
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrlWithParams(url: String, params: Map<String, String?>): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            var entry = iterator.next()
            builder.append(entry.key)
            builder.append("=")
            var value = entry.value
            builder.append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            while (iterator.hasNext()) {
                entry = iterator.next()
                builder.append("&")
                builder.append(entry.key)
                builder.append("=")
                value = entry.value
                builder.append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            }
            val query = builder.toString()
            if (query.isEmpty()) {
                return url
            }
            if (url.contains("?")) {
                return url + if (!url.endsWith("&")) "&$query" else query
            }
            return "$url?$query"
        }

        @JvmStatic
        fun buildQueryParams(settings: SettingsRequest): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = settings.buildVersion as String?
            map["display_version"] = settings.displayVersion as String?
            map["source"] = Integer.toString(settings.source)
            val instanceId = settings.instanceId as String?
            if (!TextUtils.isEmpty(instanceId)) {
                map["instance"] = instanceId
            }
            return map
        }
    }
}
