/*
 * Packs many unrelated roles into one class, chosen by the integer kind that each constructor
 * sets, and reuses the untyped slots first, second and flag differently for each role. The roles
 * include a MediaCodec factory built on supplied handler threads, a one-byte lookahead reader, a
 * pausable TrackedRequest tracker, a logger factory backed by a queue, a selector wake-up helper
 * coordinated through a Semaphore, an activity-lifecycle registration holder around Q5_2, and a
 * once-only error reporter that forwards to Ge. Every method casts the slots to the types its own
 * constructor stored, so a method works only on an instance built by the matching constructor.
 * Several roles lock on the object in second rather than on this.
 */
package app.util

import media.MiraCastDetailEntryPoint

import app.egl.PreferencesException

import state.StateHolder

import typesystem.TypeNode

import adsclient.AdsConfig
import adsclient.ErrorDetails

import adsutil.AdLog
import adsutil.SharedExecutors

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace

import com.google.android.gms.internal.ads.Ge
import com.google.android.gms.internal.ads.H3_2
import com.google.android.gms.internal.ads.LC
import com.google.android.gms.internal.ads.Nq
import com.google.android.gms.internal.ads.O3_2
import com.google.android.gms.internal.ads.Oq
import com.google.android.gms.internal.ads.P3_2
import com.google.android.gms.internal.ads.Pa_2
import com.google.android.gms.internal.ads.Q5_2
import com.google.android.gms.internal.ads.R5_2
import com.google.android.gms.internal.ads.Rh
import com.google.android.gms.internal.ads.T7_2
import com.google.android.gms.internal.ads.hN
import com.google.android.gms.internal.ads.iN
import com.google.android.gms.internal.ads.jx
import com.google.android.gms.internal.ads.nx
import com.google.android.gms.internal.ads.rN
import com.google.android.gms.internal.ads.sN
import com.google.android.gms.internal.ads.tN

import app.app.ClassDescriptor
import app.app.TypeParameterDescriptor

import bytestream.ByteSource
import bytestream.StreamException
import codecqueue.DirectBufferEnqueuer
import decoding.DecoderState
import handlers.StateCallback
import items.Item
import items.ItemSource
import items.ItemVisitor
import listutil.CollectionUtils
import logapi.LoggerApi
import logqueue.QueuedLogger
import matchers.DescriptorMatchCallback
import mediacodec.AsyncBufferEnqueuer
import mediacodec.BufferEnqueuer
import mediacodec.CodecAdapter
import mediacodec.CodecConfig
import mediacodec.CodecFactory
import mediacodec.ThreadSupplier
import memo.MemoizedSupplier
import pending.PendingTask
import pending.TaskResult
import receivers.HandlerReceiver
import receivers.ReceiverListener
import requests.TrackedRequest
import suppliers.ValueSupplier
import tasks.ContextTask
import typematch.ParameterMatcher
import typerules.CompatibilityCheck

import java.io.IOException
import java.nio.channels.Selector
import java.nio.channels.spi.AbstractSelector
import java.util.ArrayDeque
import java.util.Collections
import java.util.Queue
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import org.slf4j.ILoggerFactory

class DynamicHolder : CodecFactory, LC, sN, ItemVisitor, CompatibilityCheck, ILoggerFactory
{
    // Set by every constructor. reset and toString branch on it, and the other methods assume it
    // without checking.
    var kind: Int = 0
    // Contents depend on kind: a weak-keyed request set for 4, a Semaphore for 14, a DecoderState
    // for 16, a Q5_2 or pending queue for 7 and 12, a thread supplier for 3.
    var first: Any? = null
    // Partner slot to first: for example the pending request set for 4, the Selector for 14, the
    // one-byte buffer for 16, and the lock object for 7 and 12.
    var second: Any? = null
    // Meaning varies by role: paused for kind 4, a byte is buffered for 16, an error was already
    // reported for 9, a drain is running for 12, callbacks are registered for 7, a wake-up loop is
    // active for 14, and the direct enqueuer is allowed for 3.
    var flag = false

    companion object
    {
        // Volatile so the unlocked first check in getInstance sees a fully constructed instance
        // published by another thread.
        @Volatile
        @JvmField
        var instance: DynamicHolder? = null

        // Builds the shared instance through the (Context?, Int) constructor with 0, which takes
        // its non-8 branch. Passing the application context keeps the singleton from holding on to
        // an Activity.
        @JvmStatic
        fun getInstance(context: Context): DynamicHolder
        {
            if (instance == null)
            {
                synchronized(DynamicHolder::class.java)
                {
                    // A second check under the lock keeps two racing threads from each creating an
                    // instance.
                    if (instance == null)
                    {
                        instance = DynamicHolder(context.applicationContext, 0)
                    }
                }
            }
            return instance!!
        }
    }

    @Synchronized
    fun flush()
    {
        (first as Ge).a(null)
    }

    // Requires a kind 9 instance. The Oq code is 3 when the T7_2.h5 config flag is true and 1
    // otherwise, so with the flag on, b0 is wrapped as Oq(3, b0).
    @Synchronized
    fun dispatchUpdate(b0: ErrorDetails?)
    {
        val adK = T7_2.h5
        val c = AdsConfig.instance.flags
        val flag = c.get(adK) as Boolean

        val isUpdate = if (flag) 3 else 1
        val oq = Oq(isUpdate, b0)
        (first as Ge).c(oq)
    }

    // Takes the second lock and then q5.e, the same order addListener uses, so the two cannot
    // deadlock against each other. If no Q5_2 exists yet, nothing is removed.
    fun removeListener(rh: Rh?)
    {
        synchronized(second!!)
        {
            val q5 = first as Q5_2?
            if (q5 != null)
            {
                synchronized(q5.e)
                {
                    q5.s.remove(rh)
                }
                return
            }
        }
    }

    // Kind 2 drops all state. Every other kind is treated as the kind 17 layout, a listener map in
    // second and a runnable queue in first.
    fun reset()
    {
        when (kind)
        {
            2 ->
            {
                second = null
                flag = false
                first = null
            }

            else ->
            {
                (second as MutableMap<*, *>).clear()
                (first as LinkedBlockingQueue<*>).clear()
            }
        }
    }

    // Kind 15. Equal nodes are compatible. Otherwise both descriptors must be
    // TypeParameterDescriptor, and ParameterMatcher decides, with flag as the covariance allowance
    // and a callback built from the outer descriptor (second) and the inner one (first).
    override fun areCompatible(z: TypeNode, z2: TypeNode): Boolean
    {
        val mustAllowCovariantGenerics = flag
        val third = second as ClassDescriptor
        val exact = first as ClassDescriptor
        if (z != z2)
        {
            val k = z.descriptor()
            val k2 = z2.descriptor()
            if (k !is TypeParameterDescriptor || k2 !is TypeParameterDescriptor) return false
            return ParameterMatcher.instance.matches(
                k,
                k2,
                mustAllowCovariantGenerics,
                DescriptorMatchCallback(third, 5, exact)
            )
        }
        return true
    }

    // Kind 13. Because flag starts true, the first call writes no separator, so indices 3, 7 and 9
    // produce "3, 7, 9". Only the index is written.
    override fun appendItem(i: Int, i2: Item?)
    {
        if (flag)
        {
            flag = false
        } else
        {
            (second as StringBuilder).append(", ")
        }

        (second as StringBuilder).append(i)
    }

    override fun d(request: rN?): tN
    {
        throw NullPointerException()
    }

    // Kind 4. A null request counts as removed. Both remove calls run before the OR, so the
    // request leaves both the weak set and the pending set. clear runs only if it was in either
    // one.
    fun removeRequest(c: TrackedRequest?): Boolean
    {
        if (c == null) {
            return true
        }
        val remove = (first as MutableSet<TrackedRequest>).remove(c)

        val remove2 = (second as MutableSet<TrackedRequest>).remove(c)
        val flag = remove || remove2

        if (flag)
            c.clear()

        return flag
    }

    // Kind 3. Opens the codec by name, picks a buffer enqueuer, wraps it in a CodecAdapter that
    // runs on the HandlerThread from second, and then initializes it with flags 4 for the direct
    // enqueuer or 0 for the async one.
    @Throws(IOException::class)
    override fun createCodec(config: CodecConfig): CodecAdapter
    {
        val codec = config.codecInfo.name
        var codec2: CodecAdapter? = null
        var byCodecName: MediaCodec? = null

        // The direct enqueuer is only used from API 34, and on 34 only for matching formats
        fun useDirectEnqueuer(config: CodecConfig): Boolean
        {
            val sdkInt = PreferencesException.sdkInt
            // Worked cases: SDK 33 gives false, 34 with an accepted MIME type gives true, 34
            // otherwise gives false, and 35 or above gives true.
            return sdkInt >= 34 && (sdkInt >= 35 || MiraCastDetailEntryPoint.accepts(config.format.mimeType))
        }

        try
        {
            Trace.beginSection("createCodec:$codec")
            val created = MediaCodec.createByCodecName(codec)
            byCodecName = created
            val asyncCodecAdapter: BufferEnqueuer
            val flags: Int
            if (flag && useDirectEnqueuer(config))
            {
                asyncCodecAdapter = DirectBufferEnqueuer(17, created)
                flags = 4
            } else
            {
                // The async enqueuer gets its own HandlerThread from the first supplier, separate
                // from the adapter's thread.
                asyncCodecAdapter = AsyncBufferEnqueuer(
                    created,
                    (first as ValueSupplier<*>).get() as HandlerThread
                )
                flags = 0
            }
            val adapter = CodecAdapter(
                created,
                (second as ValueSupplier<*>).get() as HandlerThread,
                asyncCodecAdapter
            )
            codec2 = adapter
            Trace.endSection()
            CodecAdapter.initialize(
                adapter,
                config.mediaFormat,
                config.surface,
                config.crypto,
                flags
            )
            return adapter
        } catch (e: Exception)
        {
            // If the adapter was not built yet, only the bare codec needs releasing. Once it
            // exists, release goes through the adapter. The original exception is rethrown either
            // way.
            if (codec2 == null)
            {
                byCodecName?.release()
            } else
            {
                codec2.release()
            }
            throw e
        }
    }

    // Kind 16 peek. It reads from the source only when no byte is buffered, then marks one as
    // buffered. Repeated calls return the same byte without reading again.
    @Throws(StreamException::class)
    fun readByte(): Byte
    {
        if (!flag)
        {
            val it = (first as DecoderState).source as ByteSource
            it.readFully(second as ByteArray, 1)
        }
        flag = true
        return (second as ByteArray)[0]
    }

    // Kind 10. Calls jx.p(true) and passes jx to nx.a. nx.h follows only when the constructor's
    // isSuccessful was true.
    override fun i(obj: Any?)
    {
        val jx = first as jx
        jx.p(true)
        (second as nx).a(jx)
        if (flag)
        {
            (second as nx).h()
        }
    }

    // Consumes a byte. If readByte buffered one, that byte is returned and the buffer marked
    // empty. For example, peek reads 0x41, this returns 0x41, and the next call reads a new byte.
    @Throws(StreamException::class)
    fun readByteAndReset(): Byte
    {
        if (flag)
        {
            flag = false
        } else
        {
            ((first as DecoderState).source as ByteSource).readFully(second as ByteArray, 1)
        }
        return (second as ByteArray)[0]
    }

    // Kind 4. Walks the snapshot list rather than the live weak set. Each request that is neither
    // finished nor cleared is cleared, then restarted at once if not paused, or parked in the
    // pending set while paused.
    fun clearCompleted()
    {
        val it =
            (CollectionUtils.snapshot(first as MutableSet<*>) as ArrayList<TrackedRequest>).iterator()

        while (it.hasNext())
        {
            val nextRequest = it.next()
            if (!nextRequest.isFinished() && !nextRequest.isCleared())
            {
                nextRequest.clear()

                if (!flag) nextRequest.start()
                else
                    (second as MutableSet<TrackedRequest>).add(nextRequest)
            }
        }
    }

    // Kind 17. Creates one QueuedLogger per name on first request, null included. All loggers
    // share the same runnable queue and capture flag as it was at creation. The lock keeps two
    // callers from creating two loggers for one name.
    @Synchronized
    override fun getLogger(s: String?): LoggerApi
    {
        var c = (second as MutableMap<String?, QueuedLogger>).get(s)
        if (c == null)
        {
            c = QueuedLogger(s, first as LinkedBlockingQueue<Runnable>, flag)
            (second as MutableMap<String?, QueuedLogger>).put(s, c)
        }
        return c
    }

    // Kind 4 resume. Unpauses, starts every tracked request that is neither finished nor running,
    // and then drops the pending set, since those requests are covered by the tracked set.
    fun resetAndClear()
    {
        flag = false

        val it =
            (CollectionUtils.snapshot(first as MutableSet<*>) as ArrayList<TrackedRequest>).iterator()

        while (it.hasNext())
        {
            val nextRequest = it.next()

            if (!nextRequest.isFinished() && !nextRequest.isRunning())
            {
                nextRequest.start()
            }
        }

        (second as MutableSet<*>).clear()
    }

    // Kind 10 failure path. It acts only when jx.k() is true: it records th, sets p(false), passes
    // jx to nx.a, and calls nx.h when flag is set.
    override fun o(th: Throwable?)
    {
        val jx = first as jx
        if (jx.k())
        {
            val nx = second as nx
            jx.o(th)
            jx.p(false)
            nx.a(jx)
            if (flag)
            {
                (second as nx).h()
            }
        }
    }

    // Kind 14. Permits are zero while select blocks, so wakeUp sees the selector as busy.
    // Releasing Int.MAX_VALUE in finally lets later wakeUp calls acquire a permit even if select
    // threw.
    @Throws(IOException::class)
    fun selectWithTimeout(l: Long)
    {
        try
        {
            (first as Semaphore).drainPermits()
            (second as Selector).select(l)
        } finally
        {
            (first as Semaphore).release(Int.MAX_VALUE)
        }
    }

    // Kind 1. Unregisters only while flag marks the receiver as registered and clears it, so a
    // second call does nothing.
    fun unregisterReceiver2(z: Boolean)
    {
        if (flag)
        {
            (second as Context).unregisterReceiver(first as HandlerReceiver?)
            flag = false
        }
    }

    // A failed tryAcquire means a select is in progress, or none has run yet, so one wakeup
    // suffices. Otherwise, at most one thread at a time, guarded by flag, keeps waking the
    // selector until it can take a permit, up to 100 tries of 10 ms each, about one second in
    // total.
    fun wakeUp()
    {
        val busy = !(this.first as Semaphore).tryAcquire()
        (this.second as Selector).wakeup()
        if (busy) {
            return
        }
        synchronized(this)
        {
            if (flag) return
            flag = true
        }
        var acquired: Boolean
        var i: Int = 0
        try
        {
            while (i < 100)
            {
                try
                {
                    acquired = (this.first as Semaphore).tryAcquire(10L, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    acquired = false
                }

                if (acquired)
                    break

                (this.second as Selector).wakeup()
                i++
            }
        } finally
        {
            synchronized(this)
            {
                flag = false
            }
        }
    }

    // Kind 7. Null until addListener or registerCallbacks has created the Q5_2.
    val currentActivity: Activity?
        get()
        {
            synchronized(second!!)
            {
                val q5 = first as Q5_2?
                if (q5 != null)
                {
                    return q5.a
                }

                return null
            }
        }

    // Kind 9. Reports at most once per instance. Code 3 gives "Error from: " plus Nq.a plus ",
    // code: 3". Calling dispatchUpdate while holding this monitor works because the lock is
    // reentrant.
    @Synchronized
    fun reportError(i: Int)
    {
        if (flag) return

        flag = true
        val str = "Error from: " + (second as Nq?)!!.a + ", code: " + i
        dispatchUpdate(
            ErrorDetails(
                i,
                str,
                "undefined",
                null,
                null
            )
        )
    }

    // Kind 4 shows the tracked-set size and the paused flag, for example "{numRequests=2,
    // isPaused=false}".
    override fun toString(): String
    {
        return when (kind)
        {
            4 ->
            {super.toString() + "{numRequests=" + (first as MutableSet<*>).size + ", isPaused=" + flag + "}"}

            else ->
            {super.toString()}

        }
    }

    // Kind 12. Creates the queue lazily under the second lock.
    fun addPending(q: PendingTask?)
    {
        synchronized(second!!)
        {
            if (first as Queue<*>? == null)
                first = ArrayDeque<PendingTask?>()

            (first as Queue<PendingTask?>).add(q)
        }
    }

    val application: Application?
        get()
        {
            synchronized(second!!)
            {
                val q5 = first as Q5_2?
                if (q5 != null)
                {
                    return q5.d
                }
                return null
            }
        }

    // Kind 12. flag lets only one caller drain at a time, and others return at once. Each poll
    // happens under the lock, but deliver runs outside it, so tasks added meanwhile are picked up
    // in FIFO order. The inner return ends drainQueue itself once the queue is empty.
    fun drainQueue(h: TaskResult?)
    {
        synchronized(second!!)
        {
            val queue = first as Queue<*>?
            if (queue == null || flag) return
            flag = true
        }

        while (true)
        {
            val q: PendingTask = synchronized(second!!)
            {
                (first as Queue<PendingTask?>).poll() ?: run()
                {
                    flag = false
                    return
                }
            }

            q.deliver(h)
        }
    }

    // Same as reportError, but a non-null str replaces the built message. It shares the once-only
    // flag, so whichever report comes first wins.
    @Synchronized
    fun reportErrorMessage(i: Int, str: String?)
    {
        if (flag) return
        flag = true

        val message = str ?: ("Error from: " + (second as Nq?)!!.a + ", code: " + i)

        dispatchUpdate(
            ErrorDetails(i, message, "undefined", null, null)
        )
    }

    // Creates the Q5_2 lazily, so listeners can be added before registerCallbacks runs.
    fun addListener(r5: R5_2?)
    {
        synchronized(second!!)
        {
            if (first as Q5_2? == null)
            {
                first = Q5_2()
            }

            val q5 = first as Q5_2
            synchronized(q5.e)
            {
                q5.s.add(r5)
            }
        }
    }

    // Kind 7. If the context does not resolve to an Application, it logs and returns with flag
    // still false, so a later call can retry. q5.w prevents registering the same Q5_2 twice, and
    // q5.d backs the application getter.
    fun registerCallbacks(context: Context)
    {
        synchronized(second!!)
        {
            val flag = this.flag
            if (!flag)
            {
                var applicationContext: Context? =
                    context.applicationContext
                if (applicationContext == null)
                {
                    applicationContext = context
                }
                val application = applicationContext as? Application
                if (application == null)
                {
                    AdLog.log("Can not cast Context to Application")
                    return
                }
                var q5 = first as Q5_2?
                if (q5 == null)
                {
                    q5 = Q5_2()
                    first = q5
                }
                if (!q5.w)
                {
                    application.registerActivityLifecycleCallbacks(q5)
                    if (context is Activity)
                    {
                        q5.a(context)
                    }
                    q5.d = application
                    val l7 = T7_2.Q0
                    q5.x = AdsConfig.instance.flags.get(l7) as Long?
                    q5.w = true
                }
                this.flag = true
            }
            return
        }
    }

    // Kinds 4, 7, 8, 12 and 17 get their slot layouts here. Kind 4's first slot is weak-keyed, so
    // tracked requests referenced nowhere else can be collected. Every other value goes through
    // reset.
    constructor(kind: Int) {
        this.kind = kind

        when(kind) {
            4 -> {
                this.first = Collections.newSetFromMap(WeakHashMap<TrackedRequest, Boolean>())
                this.second = HashSet<TrackedRequest>()
            }
            7 -> {
                this.second = Any()
                this.first = null
                this.flag = false
            }
            8 -> this.first = SharedExecutors.background
            // first stays null until addPending creates the queue.
            12 -> this.second = Any()
            17 -> {
                this.flag = false
                this.second = HashMap<String?, QueuedLogger>()
                this.first = LinkedBlockingQueue<Runnable>()
            }
            else -> this.reset()
        }
    }

    // Any i2 other than 11 is discarded, and the instance becomes kind 3. Only i2 == 11 keeps its
    // kind and stores hN and iN.
    constructor(i: Int, i2: Int) {
        this.kind = i2

        if (i2 != 11)
        {
            // Same state as the (ThreadSupplier, ThreadSupplier) constructor
            this.kind = 3
            this.second = ThreadSupplier(
                i,
                0
            )
            this.first = ThreadSupplier(
                i,
                1
            )
            this.flag = true
        } else
        {
            val hN = hN(i)
            val iN = iN(i)
            this.second = hN
            this.first = iN
            this.flag = true
        }
    }

    // The one-byte buffer is shared by readByte and readByteAndReset. flag starts false, so the
    // first read goes to the source.
    constructor(h: DecoderState?) {
        this.kind = 16
        this.first = h
        this.second = ByteArray(1)
    }

    // second supplies the adapter's HandlerThread and first the async enqueuer's. A true flag lets
    // createCodec consider the direct enqueuer.
    constructor(adapterThreads: ThreadSupplier?, enqueuerThreads: ThreadSupplier?) {
        this.kind = 3
        this.second = adapterThreads
        this.first = enqueuerThreads
        this.flag = true
    }

    // Any i other than 8 gets a HashSet plus a StateHolder wired to a memoized ContextTask and a
    // MediaTimeLine. i == 8 instead stores the background executor and runs Pa_2 on it.
    constructor(context: Context?, i: Int) {
        this.kind = i

        if (i != 8)
        {
            this.first = HashSet<Any?>()
            val task = ContextTask(this, context, 25)
            val supplier = MemoizedSupplier(task)
            val timeLine = MediaTimeLine(this)
            val holder = StateHolder()
            holder.observer = StateCallback(1, holder)
            holder.source = supplier
            holder.listener = timeLine
            this.second = holder
            return
        } else
        {
            val executor: Executor = SharedExecutors.background
            this.first = executor
            executor.execute(
                Pa_2(this, 8, context)
            )
        }
    }

    // Keeps the application context so unregisterReceiver2 uses the same context the receiver
    // belongs to.
    constructor(context: Context, handler: Handler?, c: ReceiverListener?) {
        this.kind = 1
        this.second = context.applicationContext
        this.first = HandlerReceiver(
            this,
            handler,
            c
        )
    }

    constructor(h: H3_2) {
        this.kind = 6
        this.second = h.C()
        this.flag = h.F()
        this.first = h.A()
        h.B()
    }

    // flag starts false, so the first reportError or reportErrorMessage goes through.
    constructor(nq: Nq?, ge: Ge?) {
        this.kind = 9
        this.second = nq
        this.first = ge
        this.flag = false
    }

    constructor(nx: nx?, jx: jx?, isSuccessful: Boolean) {
        this.kind = 10
        this.second = nx
        this.first = jx
        this.flag = isSuccessful
    }

    // flag true marks that the next appendItem is the first.
    constructor(source: ItemSource?, builder: StringBuilder?) {
        this.kind = 13
        this.first = source
        this.second = builder
        this.flag = true
    }

    // Outer goes to second and inner to first, which areCompatible reads back as third and exact.
    constructor(outer: ClassDescriptor?, inner: ClassDescriptor?, z2: Boolean) {
        this.kind = 15
        this.flag = z2

        this.second = outer
        this.first = inner
    }

    constructor(str: String?) {
        this.kind = 6
        this.second = str
        this.flag = false
        this.first = O3_2.A()
        @Suppress("UNUSED_VARIABLE")
        val clientVersion = P3_2.zza
    }

    constructor(str: String?, enabled: Boolean) {
        this.kind = 5
        this.first = "com.google.android.gms"
        this.second = str
        this.flag = enabled
    }

    // The Semaphore starts with zero permits, so wakeUp before any select counts as busy.
    constructor(selector: AbstractSelector?) {
        this.kind = 14
        this.first = Semaphore(0)
        this.second = selector
    }
}
