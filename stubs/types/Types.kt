// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package types

typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
typealias TypeSubstitutor = kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
typealias TypeSubstitution = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
typealias IndexedSubstitution = kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
