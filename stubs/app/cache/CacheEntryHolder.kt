// Stands in for a renamed key/value cache entry set (app.cache.CacheEntryHolder, Crashlytics-style custom keys): the current entries, guarded by the holder itself.
package app.cache

class CacheEntryHolder(initial: Map<String, String> = emptyMap()) {
    val entries: MutableMap<String, String> = HashMap(initial)
}
