// Stands in for a renamed serialisable key map (app.cache.StateHolder): entries marked while unsaved, the pending save task, and where they are saved.
package app.cache

import app.util.CacheRequest
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class StateHolder(val cacheRequest: CacheRequest<*>, val expiry: Any?) {
    val pendingTask = AtomicReference<Any?>(null)
    val entriesReference = AtomicMarkableReference(CacheEntryHolder(), false)

    /** Sets a key and marks the entries unsaved. */
    fun put(key: String, value: String) {
        synchronized(this) {
            val holder = entriesReference.reference
            synchronized(holder) { holder.entries[key] = value }
            entriesReference.set(holder, true)
        }
    }
}
