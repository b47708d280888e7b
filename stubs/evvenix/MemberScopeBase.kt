// Stands in for kotlin-reflect's AbstractScopeAdapter under the renamed name evvenix.MemberScopeBase: a member scope that hands
// each lookup to getScope() through overridable getDescriptors / getProperties / getFunctions.
package evvenix

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Routes each descriptor, variable and function lookup through overridable getDescriptors,
 * getProperties and getFunctions to getScope(), which also serves as the worker scope; function
 * lookups keep only SimpleFunctionDescriptor results.
 */
abstract class MemberScopeBase : AbstractScopeAdapter() {
    abstract fun getScope(): MemberScope

    override fun getWorkerScope(): MemberScope = getScope()

    open fun getDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        getScope().getContributedDescriptors(kindFilter, nameFilter)

    open fun getProperties(name: Name, location: LookupLocation): Collection<PropertyDescriptor> =
        getScope().getContributedVariables(name, location)

    open fun getFunctions(name: Name, location: LookupLocation): Collection<FunctionDescriptor> =
        getScope().getContributedFunctions(name, location)

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        getDescriptors(kindFilter, nameFilter)

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> =
        getProperties(name, location)

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> =
        getFunctions(name, location).filterIsInstance<SimpleFunctionDescriptor>()
}
