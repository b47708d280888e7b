// Stands in for a renamed kotlin-reflect lambda (lambdas.DispatchingProvider): the annotations of a deserialized enum
// entry (kind 18). Entries are read without their annotations here.
package lambdas

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor

class DispatchingProvider(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val entry: Any?
) : () -> List<AnnotationDescriptor> {
    override fun invoke(): List<AnnotationDescriptor> = emptyList()
}
