/*
 * Wraps a MemberScope and post-processes what MemberScopeBase returns for it, which getScope
 * exposes. Descriptor listings are split into class descriptors and everything else, and only the
 * classes are narrowed with selectMostSpecific. Properties and functions looked up by name are
 * narrowed the same way, each with its own identity selector.
 */
package evvenix

import names.Name
import descriptors.ClassDescriptor
import descriptors.Descriptor
import descriptors.PropertyDescriptor
import functions.FunctionDescriptor
import lookup.LookupLocation
import resolution.selectMostSpecific

class FilteringMemberScope(private val scope: MemberScope) : MemberScopeBase() {
    override fun getScope(): MemberScope = scope

    override fun getDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<Descriptor> =
        super.getDescriptors(kindFilter, nameFilter).run {
            val classes = mutableListOf<ClassDescriptor>()
            val members = mutableListOf<Descriptor>()

            // A single pass keeps the base order within each group.
            forEach {
                if (it is ClassDescriptor) classes.add(it) else members.add(it)
            }

            // Non-class members come first and pass through untouched; only the class group is
            // reduced.
            members + classes.selectMostSpecific(ClassifierFilter)
        }

    override fun getProperties(name: Name, location: LookupLocation): Collection<PropertyDescriptor> =
        super.getProperties(name, location).selectMostSpecific(PropertyFilter)

    override fun getFunctions(name: Name, location: LookupLocation): Collection<FunctionDescriptor> =
        super.getFunctions(name, location).selectMostSpecific(FunctionFilter)
}
