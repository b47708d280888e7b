package app.http

import java.util.Collections
import java.util.WeakHashMap

private val renderer = StatusImageRenderer()
private val cachedJpegs: MutableMap<HomeEntryPoint, ByteArray> = Collections.synchronizedMap(WeakHashMap())

/** Draws the status screens a viewer sees instead of the stream. */
val HomeEntryPoint.imageRenderer: StatusImageRenderer
    get() = renderer

/** The JPEG of the address-blocked screen, once [prepareTask] made it. */
var HomeEntryPoint.cachedJpeg: ByteArray?
    get() = cachedJpegs[this]
    set(value) {
        if (value == null) cachedJpegs.remove(this) else cachedJpegs[this] = value
    }

/** First start-up task: encodes the address-blocked screen into [cachedJpeg]. */
val HomeEntryPoint.prepareTask: JpegEncodeCoroutine
    get() = JpegEncodeCoroutine(this)

/** Second start-up task: starts listening. */
val HomeEntryPoint.initTask: ServerStartTask
    get() = ServerStartTask(this)
