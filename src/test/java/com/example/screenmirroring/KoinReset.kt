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
        // The Hilt-style singleton component keeps the first Application's context (and its shared
        // preferences) for the process; each test's Application gets a component of its own.
        val component = Class.forName("app.di2.SingletonComponentImpl", true, Thread.currentThread().contextClassLoader)
        component.getDeclaredField("shared").apply { isAccessible = true }.set(null, null)
    }
}
