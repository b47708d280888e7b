// Stands in for kotlin-reflect type-system classes under the renamed names the code uses (served kotlin-reflect):
// TypeSystemContext is the type questions the code asks, answered over kotlin-reflect's KotlinType by KotlinTypeSystem.
package typesystem

import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

typealias TypeParameterMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

interface TypeSystemContext {
    fun asFlexibleType(type: Any): Any?
    fun asRawType(flexibleType: Any): Any?
    fun typeConstructor(type: Any): Any?
    fun parameters(constructor: Any): List<Any?>?
    fun arguments(type: Any): List<Any?>
    fun isStarProjection(projection: Any): Boolean
    fun projectionType(projection: Any): KotlinType
}

object KotlinTypeSystem : TypeSystemContext {
    override fun asFlexibleType(type: Any): Any? = (type as KotlinType).unwrap() as? FlexibleType

    override fun asRawType(flexibleType: Any): Any? = flexibleType as? RawType

    override fun typeConstructor(type: Any): Any? = (type as KotlinType).constructor

    override fun parameters(constructor: Any): List<Any?>? = (constructor as TypeConstructor).parameters

    override fun arguments(type: Any): List<Any?> = (type as KotlinType).arguments

    override fun isStarProjection(projection: Any): Boolean = (projection as TypeProjection).isStarProjection

    override fun projectionType(projection: Any): KotlinType = (projection as TypeProjection).type
}
