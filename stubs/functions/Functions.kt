// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package functions

typealias FunctionDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
