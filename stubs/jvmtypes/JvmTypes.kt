// Stands in for renamed Kotlin-reflection JVM types (jvmtypes): TargetHolder = a JVM type, SourceHolder = a primitive one, ClassLoaderHolder makes object types.
package jvmtypes

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType

typealias TargetHolder = JvmType
typealias SourceHolder = JvmType.Primitive

object ClassLoaderHolder {
    /** The object type of the class with this internal name (e.g. "java/lang/Integer"). */
    @JvmStatic
    fun createObjectType(internalName: String): JvmType = JvmType.Object(internalName)
}
