// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package context

typealias ResolverContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
