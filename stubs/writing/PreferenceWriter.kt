// Stands in for a renamed binary-preferences internal (writing.PreferenceWriter): applies an editor's changes to a
// store's values, saves them to its file and tells the change listeners.
package writing

import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.x_2
import com.google.gson.internal.e_2
import common.CodecRegistry
import locks.NamedLock
import memory.MemoryCache
import storage.FileStore
import java.io.IOException

class PreferenceWriter(
    @JvmField val fileStore: FileStore,
    private val listenerStore: x_2,
    private val lock: NamedLock,
    private val cache: MemoryCache,
    private val persistence: e_2,
    @JvmField val codecs: CodecRegistry,
    @JvmField val kind: Int
) {
    /**
     * Clears the values first when clear is set, then removes the removals and puts the changes. False when the file
     * cannot be written: the values then stay as they were.
     */
    fun commit(preferences: SharedPreferences, changes: Map<String, Any>, removals: Set<String>, clear: Boolean): Boolean {
        val changed = LinkedHashSet<String>()
        val saved = lock.write {
            @Suppress("UNCHECKED_CAST")
            val values = cache.values as MutableMap<Any?, Any?>
            val next = HashMap<String, Any>()
            if (!clear) values.forEach { (key, value) -> if (key is String && value != null) next[key] = value }
            if (clear) changed.addAll(values.keys.filterIsInstance<String>())
            for (key in removals) if (next.remove(key) != null) changed.add(key)
            for ((key, value) in changes) if (next.put(key, value) != value) changed.add(key)
            try {
                persistence.save(next)
            } catch (e: IOException) {
                return@write false
            }
            values.clear()
            values.putAll(next)
            true
        }
        if (saved) changed.forEach { listenerStore.notifyChanged(preferences, it) }
        return saved
    }
}
