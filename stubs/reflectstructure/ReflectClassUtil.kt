// Stands in for kotlin-reflect's renamed runtime class helper (reflectstructure.ReflectClassUtil): a class's ClassId.
package reflectstructure

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.ClassId

object ReflectClassUtil {
    @JvmStatic
    fun classId(klass: Class<*>): ClassId = ReflectClassUtilKt.getClassId(klass)
}
