// Stands in for kotlin-reflect type classes under more renamed names (served kotlin-reflect), and TypeProjection(list): the
// substitution that makes each of the listed type parameters a star projection.
package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution

typealias TypeRef = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias SimpleTypeRef = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias TypeConstructorRef = kotlin.reflect.jvm.internal.impl.types.TypeConstructor

fun TypeProjection(typeParameters: List<kotlin.reflect.jvm.internal.impl.types.TypeConstructor>): TypeSubstitution =
    object : TypeConstructorSubstitution() {
        override fun get(key: kotlin.reflect.jvm.internal.impl.types.TypeConstructor): kotlin.reflect.jvm.internal.impl.types.TypeProjection? =
            if (key in typeParameters) {
                kotlin.reflect.jvm.internal.impl.types.TypeUtils.makeStarProjection(key.getDeclarationDescriptor() as TypeParameterDescriptor)
            } else {
                null
            }
    }
