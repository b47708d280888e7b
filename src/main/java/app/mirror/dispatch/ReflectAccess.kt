/*
 * Thin extensions give call-style access to kotlin-reflect internals along one resolution chain.
 * The chain goes from class finder to Kotlin class file, binary class to ClassData, class
 * descriptor to its deserialization context and storage manager, and type to constructor to
 * classifier. Most forward straight to a same-named or renamed member. classLoader and
 * readClassData go through ResolverAccess instead. None holds state, so none adds ordering rules
 * of its own.
 */
package app.mirror.dispatch

import kotlinclass.KotlinClassFinderResult
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import reflectruntime.ResolverAccess

/*
 * kotlin-reflect members in the form DispatchingLambda calls them (as functions, or members kotlin-reflect keeps to
 * itself), handed on to kotlin-reflect.
 */

internal fun ReflectJavaClass.fqName(): FqName? = fqName

internal val ReflectKotlinClassFinder.classLoader: ClassLoader
    get() = ResolverAccess.classLoader(this)

/** The Kotlin class file for classId, or null when there is none (or only a Java class). */
internal fun ReflectKotlinClassFinder.findKotlinClass(classId: ClassId, metadataVersion: MetadataVersion): KotlinClassFinderResult? =
    (findKotlinClassOrContent(classId, metadataVersion) as? KotlinClassFinder.Result.KotlinClass)?.let { KotlinClassFinderResult(it.kotlinJvmBinaryClass) }

/**
 * Returns the resolver's components field itself, the object it deserializes every class with.
 */
internal fun DeserializedDescriptorResolver.components(): DeserializationComponents = components

/**
 * A null result means ResolverAccess produced no class data for kotlinClass. Callers must handle
 * that before building a descriptor.
 */
internal fun DeserializedDescriptorResolver.readClassData(kotlinClass: KotlinJvmBinaryClass): ClassData? =
    ResolverAccess.readClassData(this, kotlinClass)

/**
 * Overload chosen by receiver: the Java lazy-resolution context and the deserialization context
 * each carry their own storage manager.
 */
internal fun LazyJavaResolverContext.storageManager(): StorageManager = storageManager

internal fun DeserializationContext.storageManager(): StorageManager = storageManager

internal val DeserializedClassDescriptor.context: DeserializationContext
    get() = c

/**
 * Exposes kotlin-reflect's isFreshlySupportedTypeUseAnnotation flag unchanged under a shorter
 * name.
 */
internal val LazyJavaAnnotationDescriptor.isTypeUseAnnotation: Boolean
    get() = isFreshlySupportedTypeUseAnnotation

/**
 * Function form of KotlinType.constructor. Pair it with declarationDescriptor to reach the
 * classifier a type refers to.
 */
internal fun KotlinType.typeConstructor(): TypeConstructor = constructor

/**
 * Nullable, so a chain starting from a KotlinType can end in null when its constructor has no
 * classifier.
 */
internal fun TypeConstructor.declarationDescriptor(): ClassifierDescriptor? = declarationDescriptor
