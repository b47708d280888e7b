// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package deserialization

typealias DeserializedAnnotations = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
typealias DeserializedClass = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
