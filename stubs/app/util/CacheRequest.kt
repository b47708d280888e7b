// Stands in for a renamed store-and-key pair (app.util.CacheRequest): where a cache of T is saved.
package app.util

import app.cache.CacheStore

class CacheRequest<T>(val cacheStore: CacheStore, val key: String)
