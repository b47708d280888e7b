// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package reflectstructure

typealias ReflectJavaClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
typealias ReflectJavaField = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField
