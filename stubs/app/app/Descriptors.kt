// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package app.app

typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
