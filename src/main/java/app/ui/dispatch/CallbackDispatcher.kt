/*
 * Runs many unrelated one-argument callbacks through one class: each instance pairs an integer
 * selector with one captured object, and `invoke` casts both its argument and that object to the
 * types the selector expects. The branches fall into a few groups: completion handlers that close,
 * cancel or release a resource; monitor-state updates that refresh a devices and traffic screen or
 * sheet; UI events such as tab selection, hex color input and the launcher start button; and
 * reflection filters over Kotlin descriptors and Java methods. `invoke` is the single entry point
 * and forwards to `onCompletion`, `onMonitorState`, `onPositionSelected`, `matchesDescriptor` or
 * the View overload, and each of these switches on the selector again. Both fields are read-only,
 * so an instance keeps no changing state, and a selector paired with a captured object of the
 * wrong type fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.lifecycleScope

import app.CastingApplication

import actions.ActivityActions

import cast.DeviceController

import com.afollestad.materialdialogs.color.view.PreviewFrameView
import com.bumptech.glide.DescriptorKeys
import com.example.screenmirroring.R
import com.example.screenmirroring.tvcasting.di.mainModule
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.LauncherActivity
import com.example.screenmirroring.ui.activities.OnboardingActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen1Activity

import utils.ViewUtils as Extensions

import concurrency.Jobs

import connection.ServerConnection
import connection.Terminable

import descriptors.SignatureOwner

import di.coreModule

import dialogs.ActionSheet

import handlers.MonitorStateHandler

import hosting.ServerApplication

import io.ktor.server.application.ApplicationCall
import io.ktor.server.routing.Route
import io.ktor.util.pipeline.PipelineInterceptor
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import ktorio.BlockingAdapterAccess

import java.lang.reflect.Method
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Arrays

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.Variance

import logging.Tracer

import model.NetworkAddressEntry

import monitor.DevicesTrafficFragment
import monitor.DevicesTrafficLoadingTask
import monitor.DevicesTrafficSheetFragment
import monitor.DevicesTrafficSheetLoadingTask

import navigation.Navigator

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

import premium.PremiumState
import premium.SplashPolicy

import response.ResponseWriter

import server.EngineHolder
import server.EngineRuntime

import session.ConnectionSession
import session.SessionHandle

import signatures.SpecialSignatures

import sockets.ClosableSocket

import state.DevicesLoaded
import state.MonitorLoading
import state.MonitorState
import state.TrafficLoaded

import tasks.DelayedAction

import util.Helpers

/**
 * Shared body of several one-argument callbacks; [lambdaId] selects the behaviour
 * and [capturedComponent] holds the value the callback was created with.
 */
class CallbackDispatcher(
    @JvmField val lambdaId: Int,
    @JvmField val capturedComponent: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Answers a descriptor predicate. For selector 26 it tests the descriptor's class; for any
     * other selector the result comes only from the captured owner's key and ignores the
     * descriptor passed in.
     */
    fun matchesDescriptor(descriptor: CallableMemberDescriptor): Boolean {
        when (lambdaId) {
            26 -> {
                // Inherited, delegated, synthesized and fake-override members answer false at
                // once, so only members declared directly in their class reach the collection-name
                // check.
                if (descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION) {
                    val classDescriptor = descriptor.containingDeclaration as ClassDescriptor
                    // True when the owning class's fully qualified name is one of the mutable
                    // collection types in the Java-to-Kotlin class map, such as a MutableList.
                    return JavaToKotlinClassMap.INSTANCE.isMutable(DescriptorUtils.getFqName(classDescriptor))
                }
                return false
            }

            else -> {
                // Looks up the key built from the captured owner in the shared signature table; a
                // key missing from the table gives false.
                return SpecialSignatures.byKey.containsKey(DescriptorKeys.keyOf(capturedComponent as SignatureOwner))
            }
        }
    }

    /**
     * Handles a selected position. Selector 9 switches the sections of the media activity, and any
     * other selector runs the captured no-argument function, ignoring the position.
     */
    fun onPositionSelected(position: Int) {
        when (lambdaId) {
            9 -> {
                try {
                    val activity = capturedComponent as AllCastingMediaActivity
                    val context: Context = activity
                    // A missing network or missing capabilities are both treated as having no
                    // usable transport.
                    val manager = context.getSystemService("connectivity") as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    val capabilities = if (activeNetwork == null) null else manager.getNetworkCapabilities(activeNetwork)
                    // Neither Wi-Fi nor cellular transport is available
                    if (capabilities == null || !capabilities.hasTransport(1) && !capabilities.hasTransport(0)) {
                        // The warning toast does not stop the switch below, so the section still
                        // changes while offline.
                        val message = activity.getString(R.string.no_internet_warning)
                        Extensions.showToast(activity, message, 1)
                    }
                    // Only positions 0 to 3 are handled; any other value does nothing. Each case
                    // also requires the activity to be ready, so a tap that comes before it is
                    // ready is dropped.
                    when (position) {
                        0 -> if (activity.isReady) activity.showFirstSection()
                        1 -> if (activity.isReady) activity.showSecondSection()
                        2 -> if (activity.isReady) activity.showThirdSection()
                        3 -> if (activity.isReady) AllCastingMediaActivity.showFourthSection(activity)
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                (capturedComponent as Function0<*>).invoke()
            }
        }
    }

    /**
     * Applies one monitor state. Selector 6 hands any non-null state to the captured handler.
     * Selector 7 updates the full-screen devices and traffic fragment, and any other selector
     * updates the bottom-sheet variant with the same steps. Null and unknown states change
     * nothing.
     */
    fun onMonitorState(dataState: MonitorState?) {
        when (lambdaId) {
            6 -> {
                if (dataState != null) {
                    (capturedComponent as MonitorStateHandler).handle(dataState)
                }
            }

            7 -> {
                if (dataState is MonitorLoading) {
                    val fragment = capturedComponent as DevicesTrafficFragment
                    // The loading task runs in the view's lifecycle scope and only while that view
                    // is at least started, so it stops with the view rather than with the
                    // fragment.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted(
                        DevicesTrafficLoadingTask(fragment, dataState, null)
                    )
                } else if (dataState is DevicesLoaded) {
                    val fragment = capturedComponent as DevicesTrafficFragment
                    val connectedDevices = dataState.devices
                    // The current device is left out of the count, so a list of four entries that
                    // includes this phone shows 3.
                    val connectedCount = connectedDevices.count { connectedDevice -> !connectedDevice.isCurrentDevice }
                    val countText = fragment.binding.devicesCountText
                    val template = fragment.getString(R.string.dynamic_connected_devices_count)
                    // The highlight starts at the template's first '%', which is where the
                    // formatted number begins as long as the text before the placeholder has no
                    // other format specifiers.
                    countText.text = Helpers.highlightFrom(
                        String.format(template, connectedCount), fragment.highlightColor(),
                        template.indexOf('%')
                    )
                    // The adapter can be null before the list is set up; in that case the count
                    // still updates but the list does not.
                    fragment.devicesAdapter?.submitItems(connectedDevices)
                } else if (dataState is TrafficLoaded) {
                    val fragment = capturedComponent as DevicesTrafficFragment
                    // Shown as plain, unhighlighted "0" when there are no samples.
                    var trafficValue: CharSequence = "0"
                    val trafficText = fragment.binding.trafficText
                    val template = fragment.getString(R.string.dynamic_traffic_kbps)
                    val bandwidthSamples = dataState.samples
                    // Only the newest sample drives the text, while every sample goes to the graph
                    // below.
                    val latestSample = bandwidthSamples.lastOrNull()
                    if (latestSample != null) {
                        trafficValue = Helpers.highlightFrom(
                            String.format(template, Helpers.speedOf(latestSample.bytes)), fragment.highlightColor(),
                            template.indexOf('%')
                        )
                    }
                    trafficText.text = trafficValue
                    // Each sample becomes a (timestamp, speed) point, and an empty sample list
                    // gives the graph no points.
                    fragment.binding.trafficGraph.setDataPoints(
                        bandwidthSamples.map { sample -> Pair(sample.timestamp, Helpers.speedOf(sample.bytes)) }
                    )
                }
            }

            else -> {
                // Same flow as the selector 7 branch, but it casts to the sheet fragment and
                // launches the sheet's own loading task.
                if (dataState is MonitorLoading) {
                    val fragment = capturedComponent as DevicesTrafficSheetFragment
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted(
                        DevicesTrafficSheetLoadingTask(fragment, dataState, null)
                    )
                } else if (dataState is DevicesLoaded) {
                    val fragment = capturedComponent as DevicesTrafficSheetFragment
                    val connectedDevices = dataState.devices
                    val connectedCount = connectedDevices.count { connectedDevice -> !connectedDevice.isCurrentDevice }
                    val countText = fragment.binding.devicesCountText
                    val template = fragment.getString(R.string.dynamic_connected_devices_count)
                    countText.text = Helpers.highlightFrom(
                        String.format(template, connectedCount), fragment.highlightColor(),
                        template.indexOf('%')
                    )
                    fragment.devicesAdapter?.submitItems(connectedDevices)
                } else if (dataState is TrafficLoaded) {
                    val fragment = capturedComponent as DevicesTrafficSheetFragment
                    var trafficValue: CharSequence = "0"
                    val trafficText = fragment.binding.trafficText
                    val template = fragment.getString(R.string.dynamic_traffic_kbps)
                    val bandwidthSamples = dataState.samples
                    val latestSample = bandwidthSamples.lastOrNull()
                    if (latestSample != null) {
                        trafficValue = Helpers.highlightFrom(
                            String.format(template, Helpers.speedOf(latestSample.bytes)), fragment.highlightColor(),
                            template.indexOf('%')
                        )
                    }
                    trafficText.text = trafficValue
                    fragment.binding.trafficGraph.setDataPoints(
                        bandwidthSamples.map { sample -> Pair(sample.timestamp, Helpers.speedOf(sample.bytes)) }
                    )
                }
            }
        }
    }

    /**
     * Reacts to the end of a job or coroutine; cause is null on normal completion. Most selectors
     * close or release their captured resource either way, while 16 and the fallback act only when
     * there is a failure.
     */
    fun onCompletion(cause: Throwable?) {
        when (lambdaId) {
            1 -> {
                // On failure the store's downstream flow receives a terminal Final state that
                // carries the cause, so collectors observe the error.
                if (cause != null) {
                    (capturedComponent as SingleProcessDataStore<Any?>).downstreamFlow.value = Final(cause)
                }
                val store = capturedComponent as SingleProcessDataStore<Any?>
                // The path is removed under the shared lock whether or not there was a failure, so
                // the file no longer counts as active once this scope ends.
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
                }
            }

            16 -> {
                // The engine is shut down only on failure; a normal completion leaves it running.
                if (cause != null) {
                    ((capturedComponent as EngineHolder).engine.resolve() as EngineRuntime).shutdown()
                }
            }

            17 -> {
                (capturedComponent as ConnectionSession).finish()
            }

            18 -> {
                // The writer's job is released before its output is closed.
                val writer = capturedComponent as ResponseWriter
                Jobs.release(writer.job)
                writer.output.close()
            }

            19 -> {
                (capturedComponent as ServerConnection).disconnect()
            }

            20 -> {
                (capturedComponent as ClosableSocket).close()
            }

            21 -> {
                (capturedComponent as SessionHandle).release()
            }

            22 -> {
                (capturedComponent as Terminable).terminate()
            }

            // A null cause cancels the channel without a specific error; a non-null cause is
            // passed on to the cancellation.
            24 -> {
                (capturedComponent as ByteReadChannel).cancel(cause)
            }

            else -> {
                // Only a failure resumes the blocking adapter's continuation, with that failure; a
                // normal completion leaves it untouched.
                if (cause != null) {
                    BlockingAdapterAccess.end(capturedComponent as Any).resumeWith(Result.failure(cause))
                }
            }
        }
    }

    /**
     * Single entry point. Each branch casts p1 to the type its selector expects. Most branches
     * return Unit, while 5, 26, 27, 28 and the fallback return a value the caller uses.
     */
    override fun invoke(p1: Any?): Any? {
        when (lambdaId) {
            0 -> {
                // Calls each captured callback with the same argument, in list order and by index,
                // using the size read before the loop.
                val callbacks = capturedComponent as List<(Any?) -> Any?>
                val size = callbacks.size
                for (i in 0 until size) {
                    callbacks[i].invoke(p1)
                }
                return Unit
            }

            1 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }

            2 -> {
                val hexString = p1 as String
                // Strings shorter than four characters are ignored. For longer ones a "#" is
                // added, so "FF0000" parses as "#FF0000", while a string that is not a valid color
                // makes parseColor throw, and that becomes null.
                if (hexString.length >= 4) {
                    val parsedColor: Int? = try {
                        Color.parseColor("#$hexString")
                    } catch (e: Exception) {
                        null
                    }
                    if (parsedColor != null) {
                        val view = capturedComponent as PreviewFrameView
                        // The view's hex listener can veto the change; the preview color is set
                        // only when it returns true.
                        if (view.onHexChanged.invoke(parsedColor)) {
                            view.setColor(parsedColor)
                        }
                    }
                }
                return Unit
            }

            3 -> {
                val koinApplication = p1 as KoinApplication
                // Configures Koin: only errors are logged, the application context is registered,
                // and then the core and main modules are loaded.
                koinApplication.androidLogger(Level.ERROR)
                koinApplication.androidContext(capturedComponent as CastingApplication)
                koinApplication.modules(listOf(coreModule, mainModule))
                return Unit
            }

            4 -> {
                val application = capturedComponent as ServerApplication
                // The trace line includes the captured application's hash code, which tells apart
                // the messages of different application instances.
                Tracer.trace(Helpers.describe(application, "monitor", "KtorApplicationStarted: " + application.hashCode()))
                return Unit
            }

            5 -> {
                // Pairs each address with the display name of the interface captured with this
                // callback and returns that entry to the caller.
                val address = p1 as InetAddress
                val displayName = (capturedComponent as NetworkInterface).displayName
                return NetworkAddressEntry(displayName, address)
            }

            6, 7, 8 -> {
                onMonitorState(p1 as MonitorState?)
                return Unit
            }

            9, 13 -> {
                onPositionSelected((p1 as Number).toInt())
                return Unit
            }

            // Stores the value in the captured ref, so the code that created this callback can
            // read it after the call. A null value is stored as it is.
            10 -> {
                (capturedComponent as Ref.ObjectRef<Boolean?>).element = p1 as Boolean?
                return Unit
            }

            11 -> {
                // When there is no current device or it has no volume control, the mute request is
                // dropped without error.
                val isMuted = p1 as Boolean
                val device = (capturedComponent as DeviceController).device
                if (device != null) {
                    val volumeControl = device.volumeControl
                    volumeControl?.setMute(isMuted, null)
                }
                return Unit
            }

            12, 14 -> {
                // Forwards to the View overload, which picks its branch by selector; p1 must be a
                // View.
                invoke(p1 as View)
                return Unit
            }

            15 -> {
                // The cast only checks that p1 is a Boolean; its value plays no part in the
                // action.
                p1 as Boolean
                ActivityActions.handle(capturedComponent as Activity)
                return Unit
            }

            16, 17, 18, 19, 20, 21, 22, 24, 25 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }

            23 -> {
                val route = p1 as Route
                // Registers the captured interceptor as the handler for the route passed in.
                route.handle(capturedComponent as PipelineInterceptor<Unit, ApplicationCall>)
                return Unit
            }

            26 -> {
                return matchesDescriptor(p1 as CallableMemberDescriptor)
            }

            27 -> {
                val module = p1 as ModuleDescriptor
                // Builds the Array<String> type from the given module's built-ins, using the
                // captured built-ins' String type as an invariant element type.
                return module.builtIns.getArrayType(Variance.INVARIANT, (capturedComponent as KotlinBuiltIns).stringType)
            }

            28 -> {
                val method = p1 as Method
                // Decides whether a reflected method is kept. Synthetic methods are always
                // dropped, and on enum classes so are values() with no parameters and
                // valueOf(String). Every other method is kept, including a valueOf with different
                // parameters.
                var keep = true
                if (!method.isSynthetic) {
                    // Enum classes hide their generated values()/valueOf(String) methods
                    if ((capturedComponent as ReflectJavaClass).element.isEnum) {
                        val name = method.name
                        if (name == "values") {
                            if (method.parameterTypes.isEmpty()) {
                                keep = false
                            }
                        } else if (name == "valueOf" &&
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        ) {
                            keep = false
                        }
                    }
                } else {
                    keep = false
                }
                return keep
            }

            else -> {
                // Selectors that have no case here, including 26, use the descriptor predicate.
                return matchesDescriptor(p1 as CallableMemberDescriptor)
            }
        }
    }

    /**
     * Click handling. Selector 12 is the launcher start button; any other selector posts a delayed
     * action for the captured action sheet.
     */
    fun invoke(view: View) {
        when (lambdaId) {
            12 -> {
                val activity = capturedComponent as LauncherActivity
                Extensions.logEvent(activity, "splash_start_btn")
                Extensions.logClick(activity, "splash_start_btn", "startBtn", "LauncherActivity")
                // When the language screen has not been shown yet, the launch is marked as not
                // first and the user goes straight to the premium screen, whatever their purchase
                // state.
                if (activity.sharedPrefs.getBoolean("firstTimeLanguageShown", false)) {
                    // Users with neither a purchase nor a subscription always see the premium
                    // screen first, marked as coming from the splash.
                    if (!PremiumState.isPurchased && !PremiumState.isSubscribed) {
                        val intent = Intent(activity, PremiumScreen1Activity::class.java)
                        intent.putExtra("cameFromSplash", true)
                        activity.startActivity(intent)
                    } else {
                        val intent: Intent
                        if (activity.sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)) {
                            intent = Intent(activity, HomeActivity::class.java)
                            intent.putExtra("cameFromSplash", true)
                        } else {
                            intent = Intent(activity, OnboardingActivity::class.java)
                            intent.putExtra("cameFromSplash", true)
                        }
                        // Paying users go to Home if onboarding was already shown and to
                        // Onboarding if not; this path goes through the navigator with the splash
                        // policy instead of a direct activity start.
                        Navigator.start(activity, intent, SplashPolicy)
                    }
                    // Both purchase paths mark the launch as first only after the navigation has
                    // started.
                    activity.sharedPrefsEditor.putBoolean("FIRST_TIME_LAUNCH", true)
                } else {
                    activity.sharedPrefsEditor.putBoolean("FIRST_TIME_LAUNCH", false)
                    val intent = Intent(activity, PremiumScreen1Activity::class.java)
                    intent.putExtra("cameFromSplash", true)
                    activity.startActivity(intent)
                }
            }

            else -> {
                // The delayed action runs on the main thread 500 ms after the click.
                val handler = Handler(Looper.getMainLooper())
                val sheet = capturedComponent as ActionSheet
                handler.postDelayed(DelayedAction(17, sheet), 500L)
            }
        }
    }
}
