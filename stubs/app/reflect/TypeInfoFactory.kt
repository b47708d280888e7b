// Stands in for a renamed Ktor internal (app.reflect.TypeInfoFactory): builds a TypeInfo.
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

object TypeInfoFactory {
    @JvmStatic
    fun create(reifiedType: Type, type: KClass<*>, kotlinType: KType?): TypeInfo = TypeInfo(type, reifiedType, kotlinType)
}
