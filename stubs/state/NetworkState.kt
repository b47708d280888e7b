// Stands in for kotlin-reflect's LazyJavaResolverContext under a renamed name (state.NetworkState; served kotlin-reflect).
package state

typealias NetworkState = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
