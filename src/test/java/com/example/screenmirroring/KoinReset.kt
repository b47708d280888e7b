package com.example.screenmirroring

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Stops the Koin application the previous test's Application started, before the next test's
 * Application is created: the app starts Koin once per process (AppBaseApplication refuses a
 * second start), while Robolectric makes one Application per test in the same sandbox. The
 * sandbox's Koin is reached through the thread's context class loader.
 */
class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val context = Class.forName("org.koin.core.context.GlobalContext", true, Thread.currentThread().contextClassLoader)
        context.getMethod("stopKoin").invoke(context.getField("INSTANCE").get(null))
    }
}
