/*
 * A single Runnable holds up to three untyped arguments and a numeric kind; run() casts the
 * arguments to the types that kind expects and performs one action. The actions include surface
 * syncing, player analytics and period tracking, emoji font loading, casting a chosen media file,
 * personalization logging, view transition cleanup and delivery of Retrofit callbacks. Nothing
 * checks the kind against the argument types beforehand, so a mismatch shows up as a
 * ClassCastException when run() executes. Kinds without their own branch fall to the last one,
 * which reports the third argument as a failure to a Retrofit callback.
 */
package app.tasks

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.p0_2
import androidx.fragment.app.y0_2
import app.analytics.AnalyticsEventBridge
import app.analytics.AnalyticsEventBridgeImpl
import app.config.ConfigContainer
import app.discovery.DelayedAction
import casting.CastCallbacks
import checks.StateChecks
import collect.FrozenLists
import collect.ListBuilder
import com.airbnb.lottie.LottieAnimationView
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.webos.lgcast.common.connection.ConnectionManager
import com.connectsdk.service.webos.lgcast.common.connection.ConnectionManagerError
import com.connectsdk.service.webos.lgcast.remotecamera.service.CameraService
import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity
import com.example.screenmirroring.iptv.mediacast.`DiscoveryActivity$connectSDkStateListener$1`
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.google.android.gms.internal.measurement.c2_2
import attribution.GoogleDeviceIdentifiersFetcher
import deps.LazyProvider
import drm.SessionEventListener
import drm.SessionEventTarget
import forwarding.CallbackRelay
import frames.FrameListener
import frames.FrameSource
import media.EventTarget
import media.MediaEventListener
import media.MediaLoadData
import media.PeriodId
import mediaplayer.PlayerComponent
import models.MediaItem
import network.NetworkUtils
import personalization.PersonalizationLogger
import player.PlayerCallback
import player.PlayerImpl
import player.PlayerInternals
import player.PlayerListenerBridge
import playback.MediaPeriodTracker
import playback.PlaybackAnalyticsCollector
import surface.SurfaceApiCompat
import surface.SurfaceSyncHelper
import surface.SyncCallback
import surfacecompat.SurfaceControlCompat
import transactions.TransactionFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Response
import retrofit2.o_2

/**
 * first, second and third keep the order in which each branch casts them, and kind alone picks the
 * branch.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) :
    Runnable {

    override fun run() {
        when (kind) {

            // Kind 12 creates a fresh sync group on the helper and adds the view's root surface
            // control to it. It then runs the caller's runnable and applies a new transaction on
            // the next draw. If the view has no root surface control, nothing happens, and the
            // runnable is not run either.
            12 -> {
                val helper: SurfaceSyncHelper = first as SurfaceSyncHelper
                val surfaceView: SurfaceView = second as SurfaceView
                val runnable: Runnable = third as Runnable
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                rootSurfaceControl?.let { surfaceControl ->
                    helper.syncGroup = SurfaceApiCompat.newSyncGroup()
                    StateChecks.checkState(helper.syncGroup.add(surfaceControl, SyncCallback(0)))

                    // The runnable runs only after the surface has been added to the sync group
                    // and before the draw transaction is scheduled.
                    runnable.run()

                    SurfaceControlCompat.applyOnDraw(surfaceControl, TransactionFactory.create())
                }
            }

            // Kinds 14, 13, 17, 18, 15, 16, 20, 3 and 23 only cast their arguments and pass them
            // unchanged to a static helper of the named class.
            14 -> AFi1aSDK.d(
                first as AFi1aSDK, second as AFi1lSDK, third as Runnable
            )

            13 -> AFb1vSDK.a(
                first as AFb1vSDK, second as Context, third as Intent
            )

            // Kind 5 sends a session error to the PlaybackAnalyticsCollector reached through the
            // handler's PlayerInternals. The pair supplies an Int as its first element and a
            // nullable PeriodId as its second, and the error may be null.
            5 -> {
                val handler: c2_2 = first as c2_2
                val pair: Pair<*, *> = second as Pair<*, *>
                val error: Exception? = third as Exception?
                val sink = (handler.e as PlayerInternals).analyticsSink
                (sink as PlaybackAnalyticsCollector).onSessionError(
                    pair.first as Int, pair.second as PeriodId?, error
                )
            }

            // Kind 0 gets a FontConfig for the loader's context and gives the executor to the
            // config's metadata loader. It then starts loading with a FontLoadCallback that wraps
            // both the caller's callback and the executor.
            0 -> {
                val loader: EmojiFontLoader = first as EmojiFontLoader
                val loadCallback: com.bumptech.glide.f_2 = second as com.bumptech.glide.f_2
                val executor: ThreadPoolExecutor =
                    third as ThreadPoolExecutor
                try {
                    val config: FontConfig? =
                        com.google.android.gms.internal.play_billing.G_2.j(loader.context)
                    // A missing config is thrown as an exception, so it takes the same catch path
                    // as any other setup failure.
                    if (config == null) {
                        throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    } else {
                        val metadataLoader: FontMetadataLoader = config.metadataLoader as FontMetadataLoader
                        // The executor is assigned under the loader's lock before load is called,
                        // so the loader already holds it when loading starts.
                        synchronized(metadataLoader.lock) { metadataLoader.executor = executor }
                        config.metadataLoader.load(
                            FontLoadCallback(
                                loadCallback, executor
                            )
                        )
                    }
                } catch (error: Throwable) {
                    // On any failure, including a missing config, the error is passed to the
                    // callback's m0 and the executor is shut down because no load will use it.
                    loadCallback.m0(error)
                    executor.shutdown()
                }
            }

            17 -> CameraService.a(
                first as CameraService,
                second as String,
                third as Intent
            )

            18 -> MirroringService.b(
                first as MirroringService,
                second as String,
                third as Intent
            )

            10 -> {
                val frameSource: FrameSource = first as FrameSource
                val frameListener: FrameListener = second as FrameListener
            }

            15 -> ConnectionManager.k(
                first as ConnectionManager,
                second as JSONObject,
                third as JSONObject
            )

            // Kind 8 forwards the load data to the listener with the event target's window index
            // and period id.
            8 -> {
                val eventTarget: EventTarget = first as EventTarget
                val listener: MediaEventListener = second as MediaEventListener
                val loadData: MediaLoadData = third as MediaLoadData

                listener.onLoadDataEvent(eventTarget.windowIndex, eventTarget.periodId, loadData)
            }

            16 -> ConnectionManager.i(
                first as ConnectionManager,
                second as ConnectionManagerError,
                third as String
            )

            20 -> `DiscoveryActivity$connectSDkStateListener$1`.showConnectedAnimation(
                first as LottieAnimationView?,
                second as TextView?,
                third as DiscoveryActivity
            )

            // Kinds 6 and 11 do the same thing: they pass the component and the callback to the
            // handler's e0.
            6 -> {
                val handler: c2_2 = first as c2_2

                handler.e0(second as PlayerComponent, third as PlayerCallback)
            }

            // Kind 7 reports a possibly null exception to the session listener with the event
            // target's window index and period id.
            7 -> {
                val eventTarget: SessionEventTarget = first as SessionEventTarget
                val listener: SessionEventListener = second as SessionEventListener
                listener.onSessionError(eventTarget.windowIndex, eventTarget.periodId, third as Exception?)
            }

            // Kind 21 dismisses the dialog and builds an HTTP URL for the selected media file. It
            // then starts casting that file to the chosen device, opens the casting player screen
            // and finishes the discovery activity.
            21 -> {
                val videoDialog: Dialog = first as Dialog
                val discoveryActivity: DevicesDiscoveryActivity = second as DevicesDiscoveryActivity
                val device: ConnectableDevice = third as ConnectableDevice

                videoDialog.dismiss()

                val mirrorModelList = discoveryActivity.mediaList
                val url: String
                // The URL joins the device's IP address, port 8080 and the file path with every
                // occurrence of the external storage root path removed.
                if (mirrorModelList != null) {
                    val currentVideo: MediaItem = mirrorModelList[discoveryActivity.position] as MediaItem
                    val file = File(currentVideo.path)
                    val storagePath: String = Environment.getExternalStorageDirectory().path
                    url = "http://" + NetworkUtils.getIpAddress(discoveryActivity) + ":8080/" +
                            file.path.replace(storagePath, "")
                } else {
                    // With no media list the URL is empty, and the cast step below is skipped as
                    // well, so the only effect is that the dialog is dismissed.
                    url = ""
                }
                discoveryActivity.mediaUrl = url
                val mirrorModelList2 = discoveryActivity.mediaList
                if (mirrorModelList2 != null) {
                    discoveryActivity.intent?.getStringExtra("url")
                    // discoveryActivity.position must be a valid index into mediaList, or this
                    // lookup and the one above throw.
                    discoveryActivity.castController().castMedia(
                        (mirrorModelList2[discoveryActivity.position] as MediaItem).path,
                        discoveryActivity.mediaUrl,
                        discoveryActivity.mediaType,
                        device,
                        CastCallbacks.DEFAULT
                    )
                    // The player screen receives the position and the media type as extras, and
                    // finishing this activity removes it from the back stack.
                    val intent = Intent(
                        discoveryActivity, CastingMediaPlayerActivity::class.java
                    )
                    intent.putExtra("pos", discoveryActivity.position)
                    intent.putExtra("type", discoveryActivity.mediaType)
                    discoveryActivity.startActivity(intent, null)
                    discoveryActivity.finish()
                }
            }

            // Kind 22 logs a personalization assignment for one config key. This happens only when
            // an analytics bridge is available, both JSON containers are non-empty, the key has
            // metadata with a non-empty choiceId, and that choice differs from the last one
            // recorded for the key.
            22 -> {
                val logger: PersonalizationLogger = first as PersonalizationLogger

                val configKey: String = second as String
                val container: ConfigContainer = third as ConfigContainer

                val state = logger.analyticsState

                // The bridge comes from a lazy provider and may be null, and in that case nothing
                // is logged.
                val firebaseAnalyticsEventBridge: AnalyticsEventBridge? =
                    (state.e as LazyProvider).get() as AnalyticsEventBridge?

                if (firebaseAnalyticsEventBridge != null && container.personalizationMetadata.length() >= 1 &&
                    container.configValues.length() >= 1
                ) {
                    val personalization: JSONObject? =
                        container.personalizationMetadata.optJSONObject(configKey)

                    if (personalization != null) {
                        val firebaseAnalyticsSetting: String =
                            personalization.optString("choiceId")

                        // optString returns an empty string when choiceId is absent, so a missing
                        // choice also stops here without logging.
                        if (!firebaseAnalyticsSetting.isEmpty()) {
                            val map: MutableMap<Any?, Any?> = state.d as MutableMap<Any?, Any?>

                            // The comparison with the last logged choice and the update of the map
                            // happen under the map's lock. Two runs with the same key and choice
                            // therefore log only once, and a repeated choice returns from run()
                            // early.
                            synchronized(map) {
                                if (firebaseAnalyticsSetting == map[configKey]) {
                                    return
                                }
                                map.put(configKey, firebaseAnalyticsSetting)
                            }
                            val bundle = Bundle()
                            bundle.putString("arm_key", configKey)
                            bundle.putString(
                                "arm_value",
                                container.configValues.optString(configKey)
                            )
                            bundle.putString(
                                "personalization_id",
                                personalization.optString("personalizationId")
                            )
                            bundle.putInt("arm_index", personalization.optInt("armIndex", -1))
                            bundle.putString(
                                "group",
                                personalization.optString("group")
                            )
                            // The bridge is cast to AnalyticsEventBridgeImpl, so any other
                            // implementation fails at this point.
                            val eventBridge = firebaseAnalyticsEventBridge as AnalyticsEventBridgeImpl
                            // Both events use "fp" as their first argument: first the full
                            // assignment details, then a _fpc event that carries only the choice
                            // id.
                            eventBridge.logEvent(
                                "fp", "personalization_assignment", bundle
                            )
                            val bundle2 = Bundle()
                            bundle2.putString("_fpid", firebaseAnalyticsSetting)
                            eventBridge.logEvent(
                                "fp", "_fpc", bundle2
                            )
                        }
                    }
                }
            }

            // Kind 4 rebuilds the period tracker's state from the queue the builder produces and
            // then refreshes the timelines from the player's current timeline.
            4 -> {
                val bridge: PlayerListenerBridge = first as PlayerListenerBridge
                val builder: ListBuilder = second as ListBuilder
                val readingPeriod: PeriodId? = third as PeriodId?
                val queue = builder.build()
                val collector: PlaybackAnalyticsCollector = bridge.collector as PlaybackAnalyticsCollector
                val player = collector.player
                val tracker: MediaPeriodTracker = collector.periodTracker
                // The tracker stores a frozen copy, so later changes to the builder do not reach
                // periodQueue.
                tracker.periodQueue = FrozenLists.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.headPeriod = queue.get(0) as PeriodId
                    // readingPeriod must be non-null whenever the queue is non-empty, or !!
                    // throws. With an empty queue, headPeriod and readingPeriod keep their earlier
                    // values.
                    tracker.readingPeriod = readingPeriod!!
                }
                // A current period that is already set is kept; only a missing one is derived from
                // the player, the queue, the head period and the tracker's period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = MediaPeriodTracker.findCurrentPeriod(
                        player, tracker.periodQueue, tracker.headPeriod, tracker.period
                    )
                }
                tracker.updateTimelines((player as PlayerImpl).getCurrentTimeline())
            }

            // Kind 1 ends the view's transition in the group first, and only then passes the
            // effect to the y0_2 reached through it.
            1 -> {
                val viewGroup: ViewGroup = first as ViewGroup
                val view: View? = second as View?
                val effect: androidx.fragment.app.f_2 = third as androidx.fragment.app.f_2

                viewGroup.endViewTransition(view)
                (effect.c.d as y0_2).c(effect)
            }

            3 -> (third as Rect).let { rect ->

                p0_2.j(rect, second as View?)
            }

            // Kind 19 sets the connected animation on the Lottie view and plays it, sets its
            // repeat count to 0, and shows the connected message in the status text. Each of these
            // steps is skipped when its view is null.
            19 -> {
                val lottie: LottieAnimationView? = first as LottieAnimationView?
                val statusText: TextView? = second as TextView?
                val activity: DirectMirroringDiscoveryActivity = third as DirectMirroringDiscoveryActivity

                if (lottie != null) {
                    lottie.setAnimation(R.raw.connected)
                }
                if (lottie != null) {
                    lottie.playAnimation()
                }
                if (lottie != null) {
                    lottie.v.e.setRepeatCount(0)
                }
                if (statusText != null) {
                    statusText.setText(activity.getString(R.string.connected_to_device))
                }
                // The DelayedAction built from the activity and 5 is posted to the main looper
                // 2000 ms later, whether or not either view was null.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(activity, 5), 2000L)
            }

            2 -> (first as y0_2).let { lastIn ->

                val firstOut: y0_2 = second as y0_2
                val transitionInfo = third as androidx.fragment.app.o_2

                val inFragment: Fragment = lastIn.c

                val outFragment: Fragment = firstOut.c

                val isPop: Boolean = transitionInfo.o
                transitionInfo.n

                if (isPop) {
                    outFragment.javaClass
                } else {
                    inFragment.javaClass
                }
            }

            11 -> (first as c2_2).e0(second as PlayerComponent, third as PlayerCallback)

            23 -> GoogleDeviceIdentifiersFetcher.a(
                first as GoogleDeviceIdentifiersFetcher, second as Application,
                    third as Function1<Any?, Unit>
            )

            // Kind 24 passes the response to the callback through the relay's call. When that
            // call's d.G() returns true, the callback receives onFailure with an
            // IOException("Canceled") instead.
            24 -> {
                val relay: CallbackRelay = first as CallbackRelay
                val callback: Callback<Any?> = second as Callback<Any?>
                val response: Response<Any?> = third as Response<Any?>
                val successorBuilder: o_2<Any?> = relay.call as o_2<Any?>
                if (successorBuilder.d.G()) {
                    callback.onFailure(successorBuilder, IOException("Canceled"))
                } else {
                    callback.onResponse(successorBuilder, response)
                }
            }

            else -> {
                // Every kind without its own branch, including 9, arrives here and needs a
                // CallbackRelay, a Callback and a Throwable. The throwable is reported as a
                // failure on the relay's call.
                val relay: CallbackRelay = first as CallbackRelay
                val callback: Callback<Any?> = second as Callback<Any?>
                val error: Throwable = third as Throwable
                callback.onFailure(relay.call as o_2<Any?>, error)
            }
        }
    }
}
