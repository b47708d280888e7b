// Stands in for kotlin-reflect's renamed DescriptorEquivalenceForOverrides (typematch.ParameterMatcher): whether two type parameters are the same one.
package typematch

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import matchers.DescriptorMatchCallback

class ParameterMatcher {
    /** Equal, or at the same index of declarations the callback says match. */
    fun matches(
        a: TypeParameterDescriptor,
        b: TypeParameterDescriptor,
        allowCopiesFromTheSameDeclaration: Boolean,
        equivalentCallables: DescriptorMatchCallback
    ): Boolean {
        if (a == b) return true
        if (a.containingDeclaration == b.containingDeclaration && !allowCopiesFromTheSameDeclaration) return false
        return a.index == b.index && equivalentCallables(a.containingDeclaration, b.containingDeclaration)
    }

    companion object {
        @JvmField val instance = ParameterMatcher()
    }
}
