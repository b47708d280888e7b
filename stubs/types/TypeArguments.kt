// Stands in for renamed Kotlin-reflection type classes under the names the code uses (served kotlin-reflect): projections, lazily built and simple types,
// and variance (the empty attribute set is in AttributeSet.java).
package types

typealias TypeArgument = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
typealias LazyType = kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
typealias SortableItem = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias TypeVariable = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias TypeVariance = kotlin.reflect.jvm.internal.impl.types.Variance
