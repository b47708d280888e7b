/*
 * Returns each function descriptor unchanged, as the selector used by
 * FilteringMemberScope.getFunctions.
 */
package evvenix

import functions.FunctionDescriptor

object FunctionFilter : (FunctionDescriptor) -> FunctionDescriptor {
    override fun invoke(descriptor: FunctionDescriptor): FunctionDescriptor = descriptor
}
