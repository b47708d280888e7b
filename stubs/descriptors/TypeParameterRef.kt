// Stands in for kotlin-reflect's captured type parameter (renamed descriptors.TypeParameterRef): a type parameter of an
// enclosing declaration seen from an inner class: its container is that class and its index follows the class's own.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class TypeParameterRef(
    private val captured: TypeParameterDescriptor,
    private val declaration: DeclarationDescriptor,
    private val declaredCount: Int
) : TypeParameterDescriptor by captured {
    override fun getContainingDeclaration(): DeclarationDescriptor = declaration

    override fun getIndex(): Int = declaredCount + captured.getIndex()

    override fun isCapturedFromOuterDeclaration(): Boolean = true

    override fun getOriginal(): TypeParameterDescriptor = captured.getOriginal()

    override fun toString(): String = "$captured[inner-copy]"
}
