// Stands in for kotlin-reflect's renamed signature-enhancement parts (signatures.SignatureParts): where the signature's
// qualifiers apply, whether raw type arguments are skipped, and the resolver of qualifier annotations.
package signatures

import javaload.ApplicabilityType
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

class SignatureParts(
    @JvmField val applicabilityType: ApplicabilityType,
    @JvmField val skipRawTypeArguments: Boolean,
    private val resolver: QualifierResolver = QualifierResolver()
) {
    fun qualifierResolver(): QualifierResolver = resolver
}

class QualifierResolver {
    /** The annotation named name on the annotation class of annotation (e.g. its @Target), or null. */
    fun findAnnotationArgument(annotation: AnnotationDescriptor, name: FqName): AnnotationDescriptor? =
        DescriptorUtilsKt.getAnnotationClass(annotation)?.annotations?.findAnnotation(name)

    /** The enum entry names among the argument's values (only its "value" argument when onlyValue). */
    fun enumArgumentNames(argument: Any, onlyValue: Boolean): List<String> {
        val arguments = (argument as AnnotationDescriptor).allValueArguments
        val values = if (onlyValue) arguments.filterKeys { it.asString() == "value" }.values else arguments.values
        return values.flatMap { if (it is ArrayValue) it.value else listOf(it) }
            .filterIsInstance<EnumValue>()
            .map { it.enumEntryName.asString() }
    }

    /** The default qualifiers a type with these annotations takes: the given defaults. */
    fun extractDefaultQualifiers(defaults: Any?, @Suppress("UNUSED_PARAMETER") annotations: Annotations): Any? = defaults
}
