// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package typesystem

typealias TypeParameterMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
typealias TypeSystemContext = kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
