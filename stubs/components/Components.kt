// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package components

typealias JavaResolverComponents = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
