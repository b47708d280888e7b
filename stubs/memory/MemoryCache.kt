// Stands in for a renamed binary-preferences internal (memory.MemoryCache): the in-memory values of a store.
package memory

import java.util.concurrent.ConcurrentHashMap

class MemoryCache {
    @JvmField
    var values: Map<Any?, Any?> = ConcurrentHashMap()
}
