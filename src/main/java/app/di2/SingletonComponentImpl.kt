package app.di2

import android.content.Context
import android.content.SharedPreferences
import provision.InstanceFactory

/**
 * Holds the application context the singleton component was built with.
 */
class ApplicationContextModule(@JvmField val context: Context)

/**
 * The application-wide component: one per process, built around the application context. The
 * shared preferences are made once and kept; each editor request gets a fresh editor.
 */
class SingletonComponentImpl(@JvmField val contextModule: ApplicationContextModule) {

    // Same file and mode as PreferencesProvider index 0.
    @JvmField
    val sharedPreferencesProvider: InstanceFactory = SingleInstance(object : InstanceFactory {
        override fun get(): Any =
            contextModule.context.getSharedPreferences("screen_mirroring_shared_prefs_db", 0)
    })

    // A fresh editor on each call, as PreferencesProvider index 1.
    @JvmField
    val sharedPreferencesEditorProvider: InstanceFactory = object : InstanceFactory {
        override fun get(): Any = (sharedPreferencesProvider.get() as SharedPreferences).edit()
    }

    /** The same editor provider, under the name the fragments read it. */
    @JvmField
    val editorProvider: InstanceFactory = sharedPreferencesEditorProvider

    /** Keeps the first instance the wrapped factory returns. */
    private class SingleInstance(private val factory: InstanceFactory) : InstanceFactory {
        @Volatile
        private var instance: Any? = null

        override fun get(): Any {
            instance?.let { return it }
            synchronized(this) {
                return instance ?: factory.get().also { instance = it }
            }
        }
    }

    companion object {
        @Volatile
        private var shared: SingletonComponentImpl? = null

        /** Returns the process's component, building it from the application context on first use. */
        @JvmStatic
        fun of(context: Context): SingletonComponentImpl {
            shared?.let { return it }
            synchronized(this) {
                return shared ?: SingletonComponentImpl(
                    ApplicationContextModule(context.applicationContext ?: context)
                ).also { shared = it }
            }
        }
    }
}
