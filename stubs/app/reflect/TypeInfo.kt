// Stands in for a renamed Ktor internal (app.reflect.TypeInfo): a type as Kotlin and Java see it.
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(@JvmField val type: KClass<*>, @JvmField val reifiedType: Type, @JvmField val kotlinType: KType?)
