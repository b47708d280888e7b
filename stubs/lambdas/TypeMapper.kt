// Stands in for a renamed Kotlin-reflection lambda (lambdas.TypeMapper): kind 15 computes the type of a type projection.
package lambdas

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class TypeMapper(private val kind: Int, private val target: Any?) : () -> KotlinType {
    override fun invoke(): KotlinType = (target as TypeProjection).type
}
