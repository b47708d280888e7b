/*
 * Dispatches one posted unit of work, chosen by taskId, by casting owner and payload to the types
 * that task needs. Most branches bridge a callback onto another thread or queue: player state
 * updates, analytics events, surface swaps, playlist reloads, fragment operations and dependency
 * providers. Each branch reads only its own pair of objects and shares no state with the others. A
 * taskId with no matching branch falls to the final LazySet branch, so owner and payload must
 * match the branch chosen, or the casts throw ClassCastException.
 */
package app.util2

import ads.AdController
import analytics.AnalyticsCollector
import analytics.ExceptionEvent
import analytics.StringEvent
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import android.view.ViewGroup
import androidx.fragment.app.A0_2
import androidx.fragment.app.y0_2
import androidx.media3.common.util.Assertions
import androidx.media3.ui.PlayerView
import app.ads3.FullScreenAdCallback
import app.dialog2.RatingDialogFragment
import app.egl.EglCore
import app.egl.Logger
import com.connectsdk.service.webos.lgcast.screenmirroring.uibc.UibcAppEventDispatcher
import com.example.screenmirroring.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.material.button.MaterialButton
import components.LazySet
import components.OptionalProvider
import databinding.DialogRatingBinding
import drm.SessionReference
import executor.IndexedTask
import executor.SerialExecutor
import extractor.SeekMap
import extractor.UnseekableSeekMap
import font.FontCallback
import handlers.AsyncHandlers
import hls.HlsMediaPeriod
import hls.MediaChunk
import hls.SampleStreamWrapper
import inject.Provider
import listeners.ListenerEvent
import media.Format
import media.Timeline
import media.VideoSize
import player.MediaSourceHolder
import player.PlaybackException
import player.PlaybackInfo
import player.PlayerHandler
import player.PlayerInfo
import player.PlayerListener
import player.PlayerMessage
import player.SinglePeriodTimeline
import playlist.PlaylistBundle
import playlist.PlaylistTracker
import source.Renderer
import spherical.SceneRenderer
import state.StateListener
import strictmode.Violation
import video.VideoEventListener
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.Charsets

/**
 * Runs one of several deferred tasks, selected by [taskId], on [owner] with [payload].
 */
class TaskRunnable(
    @JvmField val owner: Any?,
    @JvmField val taskId: Int,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Runs on whatever thread the runnable was posted to. Every branch casts without checking, so
     * a mismatched owner or payload fails here rather than where the task was created.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                (owner as ComponentActivity).addObserverForBackInvoker(payload as OnBackPressedDispatcher)
            }
            1 -> {
                val serialExecutor = owner as SerialExecutor
                val task = payload as Runnable
                // The finally block advances the executor even if the task throws, so one failing
                // task cannot stall the tasks queued behind it.
                try {
                    task.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            2 -> {
                (owner as FontCallback).onFontRetrieved(payload as Typeface)
            }
            3 -> {
                val controller: A0_2 = owner as androidx.fragment.app.q_2
                controller.a(payload as y0_2)
            }
            4 -> {
                val controller = owner as androidx.fragment.app.o_2
                val container = payload as ViewGroup
                // Only operations whose fragment still has a view are handed the container, and
                // fragments without a view are skipped.
                for (info in controller.c as List<androidx.fragment.app.p_2>) {
                    val operation = info.d as y0_2
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.a(view, container)
                    }
                }
            }
            6 -> {
                // The violation is logged with the fragment name before it is rethrown, so the log
                // entry survives even though the throw ends this runnable.
                val fragmentName = owner as String
                val violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            7 -> {
                val dispatchQueue = owner as androidx.lifecycle.h_2
                val runnable = payload as Runnable
                // If offer returns false the queue is full, and the runnable is not silently
                // dropped: an exception is raised instead of calling a().
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.a()
            }
            8 -> {
                val eglCore = owner as EglCore
                (payload as StateListener).onStateChanged(eglCore.getState())
            }
            9 -> {
                val playerHandler = owner as PlayerHandler
                val playerInfo = payload as PlayerInfo
                var windowStartPositionUs = -9223372036854775807L
                var positionDiscontinuity = true
                // Each update acknowledges some pending operations. For example, with pendingOps
                // at 3 and operationAcks at 2, one operation is still pending and nothing is
                // applied yet.
                playerHandler.pendingOps -= playerInfo.operationAcks
                val pendingOps = playerHandler.pendingOps
                // A discontinuity reason is remembered across updates, so it is not lost if this
                // update still leaves operations pending.
                if (playerInfo.positionDiscontinuity) {
                    playerHandler.pendingPosition = playerInfo.discontinuityReason
                    playerHandler.pendingFlag = true
                }
                // The state is applied only when every pending operation has been acknowledged.
                if (pendingOps == 0) {
                    val newInfo = playerInfo.playbackInfo as PlaybackInfo
                    val newTimeline = newInfo.timeline
                    // Moving from a non-empty timeline to an empty one resets the stored window
                    // index to -1 and the position to 0.
                    if (!playerHandler.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerHandler.currentWindowIndex = -1
                        playerHandler.currentPosition = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as SinglePeriodTimeline).timelines)
                        // The new timeline must hold one entry per media source, because each
                        // holder's period is set from the entry at the same index.
                        Assertions.checkState(timelines.size == playerHandler.mediaSources.size)
                        for (i in 0 until timelines.size) {
                            (playerHandler.mediaSources[i] as MediaSourceHolder).period = timelines[i] as Timeline
                        }
                    }
                    if (playerHandler.pendingFlag) {
                        // A reported discontinuity is dropped if it lands in the same period at
                        // the position already held.
                        if (newInfo.periodId == playerHandler.playbackInfo.periodId &&
                            newInfo.discontinuityStartPositionUs == playerHandler.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !newInfo.periodId.isAd()) {
                                val periodId = newInfo.periodId
                                val startPositionUs = newInfo.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = playerHandler.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                // The start position is converted from period time to window time.
                                // For example, a start of 2,000,000 µs in a period that begins
                                // 500,000 µs into its window gives 2,500,000.
                                windowStartPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                // For an empty timeline or an ad period the raw start position is
                                // used without conversion.
                                windowStartPositionUs = newInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        // With no pending discontinuity, windowStartPositionUs keeps its initial
                        // constant and no discontinuity is reported.
                        windowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before applyInfo, so the next batch starts without a
                    // stale discontinuity.
                    playerHandler.pendingFlag = false
                    playerHandler.applyInfo(
                        newInfo,
                        1,
                        positionDiscontinuity,
                        playerHandler.pendingPosition,
                        windowStartPositionUs,
                        -1,
                        false
                    )
                }
            }
            10 -> {
                val playerMessage = payload as PlayerMessage
                try {
                    synchronized(playerMessage) {}
                    try {
                        // markAsProcessed runs in the finally block, so the message is marked even
                        // when the handler throws. A PlaybackException is logged and then rethrown
                        // unchecked.
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload)
                    } finally {
                        playerMessage.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            11 -> {
                val dispatcher = owner as c2_2
                val decoderName = payload as String
                val listener = dispatcher.e as PlayerListener
                val analyticsCollector = listener.player.analyticsCollector as AnalyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.sendEvent(eventTime, 1012, StringEvent(eventTime, decoderName, 0))
            }
            12 -> {
                val reference = owner as SessionReference
                val format = payload as Format
                val manager = reference.manager
                // A session is acquired only while the manager is prepared (prepareCount is not 0)
                // and this reference has not been released. Only then is the reference recorded in
                // manager.references.
                if (manager.prepareCount != 0 && !reference.isReleased) {
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false)
                    manager.references.add(reference)
                }
            }
            13 -> {
                val wrapper = owner as SampleStreamWrapper
                val chunk = payload as MediaChunk
                val callback = wrapper.callback
                // The chunk's playlist URL selects the bundle in the tracker, and that bundle is
                // asked to reload. The lookup casts the result directly, so a URL with no bundle
                // fails here.
                val uri = chunk.playlistUrl
                (((callback.target as HlsMediaPeriod).playlistTracker as PlaylistTracker)
                    .playlistBundles[uri] as PlaylistBundle).loadPlaylist(true)
            }
            14 -> {
                val bundle = owner as PlaylistBundle
                val uri = payload as Uri
                // loadPending is cleared before the load starts, so a later request can schedule a
                // new one.
                bundle.loadPending = false
                bundle.loadPlaylistImmediately(uri)
            }
            15 -> {
                val renderer = owner as Renderer
                val seekMap = payload as SeekMap
                // When icyHeaders is present the real seek map is replaced by an unseekable one.
                // durationUs is still read from the original seekMap.
                renderer.seekMap = if (renderer.icyHeaders == null) seekMap else UnseekableSeekMap(-9223372036854775807L)
                renderer.durationUs = seekMap.getDurationUs()
                var isLive = false
                // The source counts as live only when its length is unknown and the seek map
                // reports the same constant used as the unseekable map's duration.
                if (!renderer.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L) {
                    isLive = true
                }
                renderer.isLive = isLive
                renderer.dataType = if (isLive) 7 else 1
                // An already prepared renderer only reports the refreshed source info. Otherwise
                // preparation may now be able to finish.
                if (renderer.prepared) {
                    val durationUs = renderer.durationUs
                    val isSeekable = seekMap.isSeekable()
                    val live = renderer.isLive
                    renderer.listener.onSourceInfoRefreshed(durationUs, isSeekable, live)
                } else {
                    renderer.maybeFinishPrepare()
                }
            }
            17 -> {
                val dispatcher = owner as c2_2
                val videoSize = payload as VideoSize
                val listener = dispatcher.e as VideoEventListener
                val playerHandler = (listener as PlayerListener).player
                playerHandler.videoSize = videoSize
                val event = ListenerEvent(9, videoSize)
                // The new size is stored on the player before listeners are notified, so listeners
                // that read it back see the new value.
                playerHandler.listeners.sendEvent(25, event)
            }
            18 -> {
                val dispatcher = owner as c2_2
                val exception = payload as Exception
                val listener = dispatcher.e as VideoEventListener
                val analyticsCollector = (listener as PlayerListener).player.analyticsCollector as AnalyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.sendEvent(eventTime, 1030, ExceptionEvent(eventTime, exception, 0))
            }
            19 -> {
                val dispatcher = owner as c2_2
                val decoderName = payload as String
                val listener = dispatcher.e as VideoEventListener
                val analyticsCollector = (listener as PlayerListener).player.analyticsCollector as AnalyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.sendEvent(eventTime, 1019, StringEvent(eventTime, decoderName, 1))
            }
            20 -> {
                val sceneRenderer = owner as SceneRenderer
                val surfaceTexture = payload as SurfaceTexture
                val oldSurfaceTexture = sceneRenderer.surfaceTexture
                val oldSurface = sceneRenderer.surface
                // Every listener's player is switched to the new Surface before the old texture
                // and surface are released. As a result, no player is left pointing at a released
                // output.
                val surface = Surface(surfaceTexture)
                sceneRenderer.surfaceTexture = surfaceTexture
                sceneRenderer.surface = surface
                for (listener in sceneRenderer.videoSurfaceListeners as CopyOnWriteArrayList<PlayerListener>) {
                    listener.player.setVideoOutput(surface)
                }
                // Both old objects may be null on the first swap, which the safe calls allow.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            21 -> {
                (owner as PlayerView).a(payload as Bitmap)
            }
            22 -> {
                val context = payload as Context
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // The bound is max(1000, 1), which is 1000, so the delay is 5000 to 5999 ms after
                // adding 5000.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(IndexedTask(context, 2), (delay + 5000).toLong())
            }
            23 -> {
                UibcAppEventDispatcher.c(owner as UibcAppEventDispatcher, payload as KeyEvent)
            }
            24 -> {
                val adController = owner as AdController
                val activity = payload as Activity
                adController.attach(activity)
                adController.setCallback(FullScreenAdCallback(1, activity))
            }
            25 -> {
                val deviceIp = payload as String
                val url = "http://" + deviceIp + ":8001/api/v2/applications/" + "org.tizen.browser"
                // The request goes to the device address in payload on port 8001, naming the
                // application ID at the end of the path. The body is an empty JSON object.
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.connectTimeout = 15000
                    connection.readTimeout = 5000
                    connection.doOutput = true
                    connection.outputStream.use { outputStream ->
                        outputStream.write("{}".toByteArray(Charsets.UTF_8))
                    }
                    val responseCode = connection.responseCode
                    // Only 200, 400 and 404 get specific messages. Every other status is reported
                    // as a failure with its code.
                    val message = when (responseCode) {
                        200 -> "App launched successfully with response code: $responseCode"
                        400 -> "Bad request, response code: $responseCode"
                        404 -> "App not found, response code: $responseCode"
                        else -> "Failed to launch app, response code: $responseCode"
                    }
                    System.out.println(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    connection.disconnect()
                }
            }
            26 -> {
                val binding = owner as DialogRatingBinding
                val ratingDialogFragment = payload as RatingDialogFragment
                val text = (binding.actionButton as MaterialButton).text
                // The button's current label decides the action. One label opens the store page in
                // a new activity after calling Z(), the other runs the optional callback, and any
                // other label does nothing.
                if (text == ratingDialogFragment.getString(R.string.rating_rate_now)) {
                    ratingDialogFragment.Z()
                    val storeUrl = ratingDialogFragment.getString(R.string.play_store_details_url) + "com.go.mirror.cast.smart.tv.screen.mirroring"
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(storeUrl))
                    intent.addFlags(268435456)
                    ratingDialogFragment.startActivity(intent)
                } else if (text == ratingDialogFragment.getString(R.string.rating_later)) {
                    ratingDialogFragment.callback?.invoke()
                }
            }
            27 -> {
                (owner as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }
            28 -> {
                val optionalProvider = owner as OptionalProvider
                val provider = payload as Provider
                // A provider can be installed only once, and a second call throws before any state
                // changes.
                if (optionalProvider.delegate !== OptionalProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the lock, but handle runs after
                // the lock is released, so the handler's own work happens outside the lock.
                val handler = synchronized(optionalProvider) {
                    val pendingHandler = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                    pendingHandler
                }
                handler.handle(provider)
            }
            else -> {
                val lazySet = owner as LazySet
                val provider = payload as Provider
                // Before actualSet exists the provider is queued. Once it exists, the provider's
                // value is added directly, and the lock keeps the two paths from racing.
                synchronized(lazySet) {
                    val actualSet = lazySet.actualSet
                    if (actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        actualSet.add(provider.get())
                    }
                }
            }
        }
    }
}
