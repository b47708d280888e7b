// Stands in for a Kotlin function as Ktor's module loader calls it (renamed reflection.FunctionRef): its parameters and
// callBy, handed on to kotlin-reflect's KFunction.
package reflection

import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.KType

class FunctionRef(val function: KFunction<*>) {
    val parameters: List<Param> = function.parameters.map { Param(it) }

    fun callBy(arguments: Map<Param, Any?>): Any? = function.callBy(arguments.mapKeys { it.key.parameter })

    class Param(val parameter: KParameter) {
        val isOptional: Boolean
            get() = parameter.isOptional

        val kind: ParamKind
            get() = parameter.kind

        fun type(): KType = parameter.type

        fun getName(): String? = parameter.name

        override fun equals(other: Any?): Boolean = other is Param && other.parameter == parameter

        override fun hashCode(): Int = parameter.hashCode()

        override fun toString(): String = parameter.toString()
    }
}
