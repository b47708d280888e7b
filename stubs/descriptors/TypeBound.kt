// Stands in for a renamed Kotlin-reflection internal (descriptors.TypeBound): the served type parameter descriptor.
package descriptors

typealias TypeBound = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
