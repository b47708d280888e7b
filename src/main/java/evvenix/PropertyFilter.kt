/*
 * Returns each property descriptor unchanged, as the selector used by
 * FilteringMemberScope.getProperties.
 */
package evvenix

import descriptors.PropertyDescriptor

object PropertyFilter : (PropertyDescriptor) -> PropertyDescriptor {
    override fun invoke(descriptor: PropertyDescriptor): PropertyDescriptor = descriptor
}
