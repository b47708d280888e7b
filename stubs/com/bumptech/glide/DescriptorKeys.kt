// Stands in for kotlin-reflect's JVM signature of a callable (methodSignatureMapping), parked under com.bumptech.glide.DescriptorKeys.
package com.bumptech.glide

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt

object DescriptorKeys {
    /** "owner/Class.name(descriptor)" of the callable, or null when it has none. */
    @JvmStatic
    fun keyOf(descriptor: CallableDescriptor): String? = MethodSignatureMappingKt.computeJvmSignature(descriptor)
}
