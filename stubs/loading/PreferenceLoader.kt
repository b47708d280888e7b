// Stands in for a renamed binary-preferences internal (loading.PreferenceLoader): fills a store's in-memory values from
// its file, once a store name per process.
package loading

import android.content.Context
import com.google.gson.internal.e_2
import com.google.android.gms.internal.measurement.x_2
import common.CodecRegistry
import locks.NamedLock
import memory.MemoryCache
import storage.FileStore

class PreferenceLoader(
    @JvmField val context: Context,
    @JvmField val name: String,
    private val lock: NamedLock,
    private val cache: MemoryCache,
    @JvmField val codecs: CodecRegistry,
    @JvmField val listenerStore: x_2,
    @JvmField val mapper: Any?,
    @JvmField val location: FileStore,
    private val instances: MutableMap<String, Any>
) {
    /** Loads the file's values into the cache unless a store of this name already did. */
    fun load(persistence: e_2) {
        lock.write {
            if (!instances.containsKey(name)) {
                @Suppress("UNCHECKED_CAST")
                val values = cache.values as MutableMap<Any?, Any?>
                values.clear()
                values.putAll(persistence.load())
                instances[name] = location
            }
        }
    }
}
