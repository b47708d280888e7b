// Stands in for kotlin-reflect type-enhancement classes under the renamed names the code uses: the qualifiers a type
// position takes (TypeQualifiers, NONE = none), the qualifiers of a signature's positions by index
// (TypeEnhancementInfo), and a type with the default qualifiers it takes (TypeAndDefaultQualifiers).
package enhancement

class TypeQualifiers(
    nullability: Any?,
    mutability: Any?,
    definitelyNotNull: Boolean
) {
    companion object {
        @JvmField
        val NONE = TypeQualifiers(null, null, false)
    }
}

class TypeEnhancementInfo(@JvmField val map: Map<Int, TypeQualifiers>?)

/** A type (null for a star projection) with the default qualifiers it takes and its type parameter. */
class TypeAndDefaultQualifiers(
    @JvmField val type: kotlin.reflect.jvm.internal.impl.types.KotlinType?,
    @JvmField val defaultQualifiers: Any?,
    @JvmField val typeParameter: kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker?
)
