// Stands in for AndroidX core's Pools.Pool (renamed pools.ObjectPool): the served interface.
package pools

typealias ObjectPool<T> = androidx.core.util.Pools.Pool<T>
