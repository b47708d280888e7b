// Stands in for kotlin-reflect's SyntheticJavaPartsProvider under its renamed name (synthetic.SyntheticPartsProvider),
// with the argument order the code calls it in.
package synthetic

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.name.Name

interface SyntheticPartsProvider {
    /** Adds to result the generated nested classes of owner named name. */
    fun generateNestedClass(context: LazyJavaResolverContext, owner: ClassDescriptor, name: Name, result: MutableList<ClassDescriptor>)
}
