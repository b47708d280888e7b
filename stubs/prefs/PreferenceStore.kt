// Stands in for a renamed binary-preferences class (prefs.PreferenceStore): a SharedPreferences kept in a file of the
// app's files folder, with keys() and an editor whose write* calls the code uses.
package prefs

import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.x_2
import com.google.gson.internal.e_2
import common.CodecRegistry
import loading.PreferenceLoader
import locks.NamedLock
import memory.MemoryCache
import storage.FileStore
import writing.PreferenceWriter

class PreferenceStore(
    persistence: e_2,
    loader: PreferenceLoader,
    private val lock: NamedLock,
    private val cache: MemoryCache,
    private val listenerStore: x_2,
    @JvmField val codecs: CodecRegistry,
    @JvmField val fileStore: FileStore,
    private val writer: PreferenceWriter
) : SharedPreferences {

    init {
        loader.load(persistence)
    }

    private fun value(key: String?): Any? = lock.read { cache.values[key] }

    fun keys(): Set<String> = lock.read { cache.values.keys.filterIsInstance<String>().toSet() }

    override fun getAll(): MutableMap<String, *> = lock.read {
        HashMap<String, Any?>().apply { cache.values.forEach { (key, value) -> if (key is String) put(key, value) } }
    }

    /**
     * A stored value of another type gives defValue here and in the other get* methods, whereas
     * the SharedPreferences contract has these getters throw ClassCastException.
     */
    override fun getString(key: String?, defValue: String?): String? = value(key) as? String ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        (value(key) as? Set<String>)?.toMutableSet() ?: defValues

    override fun getInt(key: String?, defValue: Int): Int = value(key) as? Int ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = value(key) as? Long ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = value(key) as? Float ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = value(key) as? Boolean ?: defValue

    override fun contains(key: String?): Boolean = lock.read { cache.values.containsKey(key) }

    override fun edit(): PreferenceEditor = PreferenceEditor(this, writer)

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        listenerStore.register(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        listenerStore.unregister(listener)
}

/** The changes of one edit; nothing is stored before commit or apply. A null value removes its key. */
class PreferenceEditor(private val store: PreferenceStore, private val writer: PreferenceWriter) : SharedPreferences.Editor {
    private val changes = LinkedHashMap<String, Any>()
    private val removals = LinkedHashSet<String>()
    private var clear = false

    private fun put(key: String?, value: Any?): PreferenceEditor {
        if (key == null) return this
        synchronized(this) {
            if (value == null) {
                changes.remove(key)
                removals.add(key)
            } else {
                removals.remove(key)
                changes[key] = value
            }
        }
        return this
    }

    fun writeString(key: String, value: String?): PreferenceEditor = put(key, value)

    fun writeStringSet(key: String, value: Set<*>?): PreferenceEditor = put(key, value?.filterIsInstance<String>()?.toSet())

    fun writeInt(value: Int, key: String): PreferenceEditor = put(key, value)

    fun writeLong(key: String, value: Long): PreferenceEditor = put(key, value)

    fun writeFloat(key: String, value: Float): PreferenceEditor = put(key, value)

    fun writeBoolean(key: String, value: Boolean): PreferenceEditor = put(key, value)

    override fun putString(key: String?, value: String?): PreferenceEditor = put(key, value)

    override fun putStringSet(key: String?, values: MutableSet<String>?): PreferenceEditor = put(key, values?.toSet())

    override fun putInt(key: String?, value: Int): PreferenceEditor = put(key, value)

    override fun putLong(key: String?, value: Long): PreferenceEditor = put(key, value)

    override fun putFloat(key: String?, value: Float): PreferenceEditor = put(key, value)

    override fun putBoolean(key: String?, value: Boolean): PreferenceEditor = put(key, value)

    override fun remove(key: String?): PreferenceEditor = put(key, null)

    override fun clear(): PreferenceEditor {
        synchronized(this) { clear = true }
        return this
    }

    override fun commit(): Boolean {
        val (pending, removed, clearFirst) = synchronized(this) {
            Triple(LinkedHashMap(changes), LinkedHashSet(removals), clear).also {
                changes.clear()
                removals.clear()
                clear = false
            }
        }
        return writer.commit(store, pending, removed, clearFirst)
    }

    override fun apply() {
        // Here apply() writes synchronously and returns only after commit ends, whereas the
        // SharedPreferences contract has apply() change memory at once and write to disk in the
        // background.
        commit()
    }
}
