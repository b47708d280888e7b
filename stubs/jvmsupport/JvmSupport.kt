// Stands in for kotlin-reflect JVM helpers under the renamed names the code uses (served kotlin-reflect): the @Target
// annotation name, the runtime Kotlin class factory, and the kind of a classifier.
package jvmsupport

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.name.FqName

object JvmAnnotationNames {
    @JvmField
    val targetAnnotation: FqName = kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames.TARGET_ANNOTATION
}

object ReflectKotlinClassFactory {
    /** The Kotlin class file view of klass, or null when it is not a Kotlin class. */
    @JvmStatic
    fun create(klass: Class<*>): ReflectKotlinClass? = reflectruntime.ResolverAccess.createKotlinClass(klass)
}

object TypeKinds {
    /** The class kind of classifier, or null when it is not a class. */
    @JvmStatic
    fun kindOf(classifier: ClassifierDescriptor): ClassKind? = (classifier as? ClassDescriptor)?.kind
}
