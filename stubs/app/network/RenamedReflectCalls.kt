// Stands in for the renamed Kotlin-reflection accessors the app's minified helpers call as functions (in app.network): a projection's kind, a type
// parameter's variance, a primitive type's wrapper class name.
package app.network

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

fun TypeProjection.projectionKind(): Variance = getProjectionKind()

fun TypeParameterDescriptor.variance(): Variance = getVariance()

fun JvmPrimitiveType.wrapperFqName(): FqName = getWrapperFqName()
