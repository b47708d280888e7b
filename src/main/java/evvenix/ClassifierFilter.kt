/*
 * Returns each class descriptor unchanged, as the selector FilteringMemberScope passes to
 * selectMostSpecific.
 */
package evvenix

import descriptors.ClassDescriptor

object ClassifierFilter : (ClassDescriptor) -> ClassDescriptor {
    override fun invoke(descriptor: ClassDescriptor): ClassDescriptor = descriptor
}
