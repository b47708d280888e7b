// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package reflectruntime

typealias ReflectKotlinClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
typealias ReflectKotlinClassFinder = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
typealias RuntimeSourceElementFactory = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeSourceElementFactory
