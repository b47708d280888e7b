// Stands in for a renamed kotlin-reflect check (checks.isLocal): whether a declaration is local; hands on to DescriptorUtils.
package checks

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

fun isLocal(descriptor: DeclarationDescriptor): Boolean = DescriptorUtils.isLocal(descriptor)
