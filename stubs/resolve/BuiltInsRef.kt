// Stands in for a renamed kotlin-reflect helper (resolve.BuiltInsRef): of(parameter) gives the default bound of the
// parameter's built-ins (the nullable Any type).
package resolve

import builtins.DefaultBound
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

object BuiltInsRef {
    @JvmStatic
    fun of(parameter: TypeParameterDescriptor): DefaultBound =
        { parameter.getTypeConstructor().getBuiltIns().getNullableAnyType() }
}
