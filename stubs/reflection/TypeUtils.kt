// Stands in for a renamed kotlin-reflect helper (reflection.TypeUtils): toJavaType is the Java type of a Kotlin type.
package reflection

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaType

object TypeUtils {
    @JvmStatic
    fun toJavaType(type: KType): Type = type.javaType
}
