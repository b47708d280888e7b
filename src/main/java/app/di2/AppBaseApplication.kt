/*
 * Bootstraps the process in onCreate. It installs StrictMode thread and VM policies and a fragment
 * policy, all of which only log violations. It then builds a global log dispatcher from fixed
 * settings and two sinks, starts the shared dependency container once under a lock, and finally
 * configures the purchases SDK. The service property stays unresolved until first read, which in
 * the shown code happens in onTerminate to stop casting.
 */
package app.di2

import app.dispatch3.DispatchFunction
import app.tvcast.DirectMirroringViewModel
import applog.AppLogSink
import base.BaseApp
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.google.android.gms.internal.ads.Ua_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import container.SharedContainer
import containersetup.ContainerSetup
import fragmentpolicy.FragmentCheck
import fragmentpolicy.FragmentPolicies
import fragmentpolicy.FragmentPolicy
import logapi.LogSink
import logdispatch.LogDispatcher
import logenv.LogEnvironment
import logformat.LogFormatter
import loggroup.LogSinkGroup
import logging.LogManager
import logregistry.LogRegistry
import logsettings.LogSettings
import logsink.DefaultLogSink
import startup.AppModulesDeclaration
import strictcompat.StrictModeCompat
import android.content.SharedPreferences
import android.os.Build
import android.os.StrictMode

abstract class AppBaseApplication : BaseApp() {
    /**
     * Resolves DirectMirroringViewModel (index 0 of DependencyResolver) on first access.
     * SYNCHRONIZED makes concurrent readers all receive the same single instance.
     */
    val service: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this, 0))
    /**
     * Read once during onCreate and cast to AppLogSink, so whatever DispatchFunction produces must
     * be an AppLogSink or logging setup fails with ClassCastException.
     */
    val lazyAppState: Lazy<Any?> = lazy(DispatchFunction(3, this))
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        // Fails with ClassCastException unless the concrete application subclass is
        // ScreenStreamApp.
        val app = this as ScreenStreamApp
        // Set first so that coroutine debug mode is already on before any coroutine code runs
        // later in startup.
        System.setProperty("kotlinx.coroutines.debug", "on")
        // Every kind of thread violation is detected except disk reads and writes, which are
        // allowed. Detected violations are only logged.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectAll().permitDiskReads().permitDiskWrites()
                .penaltyLog().build()
        )
        val builder = StrictMode.VmPolicy.Builder()
        builder.detectLeakedSqlLiteObjects()
        if (Build.VERSION.SDK_INT >= 26) {
            StrictModeCompat.applyVmChecks(builder)
        }
        // Any detected VM violation, such as a leaked SQLite object, is logged without killing
        // the process.
        builder.penaltyLog()
        StrictMode.setVmPolicy(builder.build())
        val previousPolicy = FragmentPolicies.current
        val linkedHashSet = LinkedHashSet<FragmentCheck>()
        val linkedHashMap = LinkedHashMap<String, Any>()
        linkedHashSet.add(FragmentCheck.DETECT_FRAGMENT_REUSE)
        linkedHashSet.add(FragmentCheck.DETECT_FRAGMENT_TAG_USAGE)
        linkedHashSet.add(FragmentCheck.DETECT_RETAIN_INSTANCE_USAGE)
        linkedHashSet.add(FragmentCheck.DETECT_SET_USER_VISIBLE_HINT)
        linkedHashSet.add(FragmentCheck.DETECT_TARGET_FRAGMENT_USAGE)
        linkedHashSet.add(FragmentCheck.DETECT_WRONG_FRAGMENT_CONTAINER)
        // PENALTY_DEATH is never added above, so this condition always holds and the fragment
        // policy always logs rather than crashing.
        if (!linkedHashSet.contains(FragmentCheck.PENALTY_DEATH)) {
            linkedHashSet.add(FragmentCheck.PENALTY_LOG)
        }
        val policy = FragmentPolicy(linkedHashSet, linkedHashMap)
        FragmentPolicies.current = policy
        val jsonFormatter = LogFormatter(8)
        val xmlFormatter = LogManager(10)
        val throwableFormatter = LogFormatter(9)
        val threadFormatter = LogFormatter(7)
        val environment = LogEnvironment.instance
        val formatters = HashMap(environment.defaultFormatters())
        val settings = LogSettings()
        settings.logLevel = Int.MIN_VALUE
        settings.tag = "SSApp"
        settings.withThread = false
        settings.withStackTrace = false
        settings.stackTraceOrigin = null
        settings.stackTraceDepth = 0
        settings.withBorder = false
        settings.jsonFormatter = jsonFormatter
        settings.xmlFormatter = xmlFormatter
        settings.throwableFormatter = throwableFormatter
        settings.threadFormatter = threadFormatter
        settings.objectFormatters = formatters
        settings.interceptors = null
        val defaultSink = DefaultLogSink(1)
        val appSink = app.lazyAppState.value
        val sinks = arrayOf<LogSink>(defaultSink, appSink as AppLogSink)
        // A repeated initialization is only reported. Execution continues, and the dispatcher
        // assigned below replaces the earlier one.
        if (LogRegistry.initialized) {
            environment.reportAlreadyInitialized()
        }
        LogRegistry.initialized = true
        val sinkGroup = LogSinkGroup(2, sinks)
        LogRegistry.dispatcher = LogDispatcher(settings, 28, sinkGroup)
        val appDeclaration = AppModulesDeclaration(3, this)
        // The check and the install of the current container happen under one lock, so if two
        // starts race, only one installs a container and the other throws.
        synchronized(SharedContainer.instance) {
            val setup = ContainerSetup()
            if (SharedContainer.current != null) {
                throw Ua_2("A Koin Application has already been started", 19)
            }
            SharedContainer.current = setup.container
            appDeclaration.invoke(setup)
            setup.finish()
        }
        Purchases.debugLogsEnabled = true
        Purchases.configure(
            PurchasesConfiguration.Builder(
                this,
                getString(R.string.revenuecat_api_key)
            ).build()
        )
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices. Reading service here resolves it if nothing read it earlier.
     */
    final override fun onTerminate() {
        super.onTerminate()
        (service.value as DirectMirroringViewModel).stopCasting()
    }
}
