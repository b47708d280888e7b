package app.core

import android.app.Activity
import app.di2.ActivityComponentImpl
import app.di2.SingletonComponentImpl

/**
 * Builds an activity's component on first request and keeps it for the activity's life.
 */
class ActivityComponentManager(private val activity: Activity) {
    @Volatile
    private var component: ActivityComponentImpl? = null

    fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            return component ?: ActivityComponentImpl(
                SingletonComponentImpl.of(activity.applicationContext ?: activity)
            ).also { component = it }
        }
    }
}
