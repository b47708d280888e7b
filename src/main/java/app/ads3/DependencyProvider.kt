/*
 * Wraps a lambda as a callable object by delegating the function type to it. Each shared instance
 * is called like a function, for example adPrefsInstance(), and runs its lambda again on every
 * call. The two preference instances return null while ScreenStreamApp.appContext is null. The
 * config instance asks AppComponents for ConfigComponent's default config.
 */
package app.ads3

import android.content.Context
import app.components.AppComponents
import app.config.ConfigComponent
import com.example.screenmirroring.chromecast.ScreenStreamApp

/**
 * The private constructor limits instances to the three values in the companion object.
 */
class DependencyProvider private constructor(provider: () -> Any?) : () -> Any? by provider {

    companion object {
        val adPrefsInstance = DependencyProvider({
            ScreenStreamApp.appContext?.getSharedPreferences("AdPrefs", Context.MODE_PRIVATE)
        })

        val adConfigInstance = DependencyProvider({
            AppComponents.instance().get(ConfigComponent::class.java).defaultConfig()
        })

        val subscriptionPrefsInstance = DependencyProvider({
            ScreenStreamApp.appContext?.getSharedPreferences("SubscriptionPrefs", Context.MODE_PRIVATE)
        })
    }
}
