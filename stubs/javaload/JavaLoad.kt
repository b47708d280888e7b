// Stands in for kotlin-reflect Java-loading helpers under renamed names (javaload): where a qualifier applies, and a
// class request of the Java class finder (served kotlin-reflect).
package javaload

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

enum class ApplicabilityType {
    METHOD_RETURN_TYPE,
    VALUE_PARAMETER,
    FIELD,
    TYPE_USE,
    TYPE_PARAMETER_BOUNDS,
    TYPE_PARAMETER
}

/** A request for classId (mask: which arguments were left to their defaults). */
fun ClassRequest(classId: ClassId, outerClass: JavaClass?, @Suppress("UNUSED_PARAMETER") mask: Int): JavaClassFinder.Request =
    JavaClassFinder.Request(classId, null, outerClass)
