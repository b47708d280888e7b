package net.jalvovia.util

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

// The kotlin-reflect members ViewUtilsBase reads under the names of the app's renamed copy.

/** The type parameters a class or type alias declares itself. */
internal val ClassifierDescriptorWithTypeParameters.typeParameters: List<TypeParameterDescriptor>
    get() = getDeclaredTypeParameters()

/** The type arguments of a type. */
internal val SimpleType.typeArguments: List<TypeProjection>
    get() = getArguments()

/** The names of the functions a scope declares. */
internal fun MemberScope.functionNames(): Set<Name>? = getFunctionNames()
