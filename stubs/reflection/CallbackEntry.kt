// Stands in for a renamed Kotlin-reflection helper (reflection.CallbackEntry): the JVM descriptor of a class, e.g. "I", "[J", "Ljava/lang/String;".
package reflection

object CallbackEntry {
    @JvmStatic
    fun typeDescriptor(type: Class<*>): String = when {
        type.isArray -> "[" + typeDescriptor(type.componentType!!)
        type == Void.TYPE -> "V"
        type == java.lang.Boolean.TYPE -> "Z"
        type == java.lang.Byte.TYPE -> "B"
        type == java.lang.Character.TYPE -> "C"
        type == java.lang.Short.TYPE -> "S"
        type == java.lang.Integer.TYPE -> "I"
        type == java.lang.Long.TYPE -> "J"
        type == java.lang.Float.TYPE -> "F"
        type == java.lang.Double.TYPE -> "D"
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
