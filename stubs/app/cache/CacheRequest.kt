// Stands in for Firebase's renamed component container (app.cache.CacheRequest): the instances a component
// factory may ask for, found by type.
package app.cache

import app.registry.ComponentType

class CacheRequest(private val instances: Collection<Any> = emptyList()) {

    /** Every held instance of the type, in the order they were given. */
    fun <T> getAll(type: ComponentType<T>): Set<T> =
        instances.filter { type.type.isInstance(it) }.mapTo(LinkedHashSet()) { type.type.cast(it) }
}
