// Stands in for kotlin-reflect's possibly-inner type (renamed innertypes.ArgumentsHolder): a class, the type arguments of its
// own parameters, and the same for its outer class (parent) when it is inner.
package innertypes

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class ArgumentsHolder(
    val descriptor: ClassDescriptor,
    val ownTypeArguments: List<TypeProjection>,
    val parent: ArgumentsHolder?
)
