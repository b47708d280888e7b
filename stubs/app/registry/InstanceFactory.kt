// Stands in for Firebase's renamed component factory (app.registry.InstanceFactory): builds one component from
// the container.
package app.registry

import app.cache.CacheRequest

interface InstanceFactory<T> {
    fun create(container: CacheRequest): T
}
