// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package annotations

typealias AnnotationDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
