// Stands in for kotlin-reflect's renamed overriding equivalence callback (matchers.DescriptorMatchCallback): two declarations match when equal or when they are the pair of classes being compared.
package matchers

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class DescriptorMatchCallback(
    private val first: DeclarationDescriptor,
    @JvmField val kind: Int,
    private val second: DeclarationDescriptor
) : (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean {
    override fun invoke(a: DeclarationDescriptor?, b: DeclarationDescriptor?): Boolean =
        a == b || (a == first && b == second) || (a == second && b == first)
}
