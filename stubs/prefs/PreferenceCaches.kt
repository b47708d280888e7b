// Stands in for renamed binary-preferences internals (prefs.PreferenceCaches): the process-wide registries a store name
// shares: file bytes, backups, change listeners, in-memory values, locks and loaded instances.
package prefs

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

object PreferenceCaches {
    @JvmStatic
    val fileCaches: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmStatic
    val backupCaches: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmStatic
    val listeners: MutableMap<String, MutableList<SharedPreferences.OnSharedPreferenceChangeListener>> = ConcurrentHashMap()

    @JvmStatic
    val memoryCaches: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmStatic
    val locks: MutableMap<String, ReentrantReadWriteLock> = ConcurrentHashMap()

    @JvmStatic
    val instances: MutableMap<String, Any> = ConcurrentHashMap()
}
