// Stands in for a renamed key/value metadata store (app.cache.CacheStore): saved entry sets by key, each with the expiry it was saved with.
package app.cache

open class CacheStore {
    private class Saved(val entries: Map<String, String>, val expiry: Any?)

    private val saved = HashMap<String, Saved>()

    /** Replaces the entries saved under key; null saves an empty set. */
    @Synchronized
    open fun save(key: String, entries: Map<String, String>?, expiry: Any?) {
        saved[key] = Saved(HashMap(entries ?: emptyMap()), expiry)
    }

    @Synchronized
    open fun load(key: String): Map<String, String> = saved[key]?.entries ?: emptyMap()
}
