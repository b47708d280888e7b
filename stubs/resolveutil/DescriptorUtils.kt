// Stands in for kotlin-reflect's renamed descriptor helper (resolveutil.DescriptorUtils): a classifier's ClassId.
package resolveutil

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object DescriptorUtils {
    @JvmStatic
    fun classId(descriptor: ClassifierDescriptor?): ClassId? = descriptor?.let { DescriptorUtilsKt.getClassId(it) }
}
