// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect):
// LazyJavaClassDescriptor builds the real descriptor; the scope and request classes carry what their callers read.
package lazyjava

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name
import lookup.ClassLookupResult
import reflectstructure.ReflectJavaField

typealias LazyJavaAnnotationDescriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor

/** The lazy descriptor of a Java class (the class must be given). */
fun LazyJavaClassDescriptor(
    context: LazyJavaResolverContext,
    owner: DeclarationDescriptor,
    jClass: JavaClass?,
    additionalSupertype: ClassDescriptor?
): ClassDescriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor(
    context, owner, requireNotNull(jClass) { "No Java class for $owner" }, additionalSupertype
)

/** The member scope of a Java class: its owner, its Java class, and the name indexes and lookups it answers. */
class LazyJavaClassMemberScope(
    @JvmField val ownerDescriptor: ClassDescriptor,
    @JvmField val jClass: JavaClass,
    @JvmField val nestedClassNames: () -> Set<Name>,
    @JvmField val generatedNestedClassNames: () -> Set<Name>,
    @JvmField val enumEntryFields: () -> Map<Name, ReflectJavaField>,
    private val functions: (Name) -> Collection<Any?>,
    private val supertypeFunctions: (Name) -> Collection<Any?>
) {
    companion object {
        /** The scope's own functions of that name. */
        @JvmStatic
        fun functionsByName(scope: LazyJavaClassMemberScope, name: Name): Collection<Any?> = scope.functions(name)

        /** The functions of that name the supertypes give. */
        @JvmStatic
        fun supertypeFunctionsByName(scope: LazyJavaClassMemberScope, name: Name): Collection<Any?> =
            scope.supertypeFunctions(name)
    }
}

/** The scope of a Java package: its fragment and the context its classes resolve in. */
class LazyJavaPackageScope(
    @JvmField val packageFragment: LazyJavaPackageFragment,
    @JvmField val context: LazyJavaResolverContext
)

/** A class asked of a package scope: its name, and its Java class when already known. */
class PackageClassRequest(@JvmField val name: Name, @JvmField val jClass: JavaClass?)

/** A value a member scope computes lazily; kind 2 is the names of its enum entries. */
class ScopeFunction(private val scope: LazyJavaClassMemberScope, @JvmField val kind: Int) : () -> Set<Name> {
    override fun invoke(): Set<Name> = when (kind) {
        2 -> scope.enumEntryFields().keys
        else -> scope.nestedClassNames()
    }
}

/** The lookup found a Kotlin class. */
class FoundClass(@JvmField val descriptor: ClassDescriptor) : ClassLookupResult()

/** The lookup found no Kotlin class. */
class NotFoundClass private constructor() : ClassLookupResult() {
    companion object {
        @JvmField
        val INSTANCE = NotFoundClass()
    }
}

/** The lookup found a Kotlin file that is not a class (a facade or synthetic class). */
class SyntheticClass private constructor() : ClassLookupResult() {
    companion object {
        @JvmField
        val INSTANCE = SyntheticClass()
    }
}
