/*
 * Bundles many unrelated callbacks into one Function1, with an integer operation code choosing the
 * behaviour. The callbacks cover future completion and cleanup, Android click and text-selection
 * handlers, server pipeline and status-page setup, a channel read into a buffer, and lookups used
 * to resolve Java and Kotlin classes through reflection. invoke(Any?) casts its argument to the
 * type the code expects, then either does the work inline or forwards to findClassDescriptor,
 * configureTransforms, handleError or one of the two typed invoke overloads, each of which
 * branches on operation again. The code and both captured values must match what the chosen branch
 * casts to, or a ClassCastException follows.
 */
package app.mirror.dispatch

import adapters.ItemAdapter
import adapters.ItemViewHolder

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import annotations.AnnotationDescriptor

import annotationutil.AnnotationResolver

import application.EnvironmentPipelines
import application.ServerEnvironment

import bindings.DetailDropdownBinding
import bindings.DropdownBinding
import bindings.HomeBinding
import bindings.OutputResultBinding
import bindings.TextResultBinding

import callhandlers.CallHandler
import callhandlers.ExceptionCallHandler

import casting.CastController

import com.example.screenmirroring.R
import com.example.screenmirroring.tvcasting.browser.MediaCastingBrowserActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.google.android.gms.internal.play_billing.G_2
import com.google.gson.internal.e_2

import components.JavaResolverComponents

import context.ResolverContext

import coroutines.CompletedExceptionally
import coroutines.DeferredResult

import dates.DateUtils

import descriptorimpl.EnumEntryClassDescriptor
import descriptorimpl.PropertyDescriptor

import descriptors.ClassDescriptor
import descriptors.SourceElements

import deserialization.DeserializedAnnotations
import deserialization.DeserializedClass

import engine.EngineContext

import enhancement.TypeAndDefaultQualifiers
import enhancement.TypeEnhancementInfo
import enhancement.TypeQualifiers

import fragments.DropdownFragment
import fragments.OutputResultFragment
import fragments.TextResultFragment

import futures.Completer

import handlers.HandlerDispatcher

import header.HeaderKind

import http.StatusCode

import interceptors.TransformInterceptor

import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

import javaload.ApplicabilityType
import javaload.ClassRequest

import jvmsupport.JvmAnnotationNames
import jvmsupport.ReflectKotlinClassFactory
import jvmsupport.TypeKinds

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinclass.KotlinClassFinderResult

import lambdas.DispatchingProvider

import lazyjava.FoundClass
import lazyjava.LazyJavaAnnotationDescriptor
import lazyjava.LazyJavaClassDescriptor
import lazyjava.LazyJavaClassMemberScope
import lazyjava.LazyJavaPackageScope
import lazyjava.NotFoundClass
import lazyjava.PackageClassRequest
import lazyjava.ScopeFunction
import lazyjava.SyntheticClass

import lookup.ClassLookupResult

import metadata.MetadataVersions

import names.ClassId
import names.Name

import pipeline.PipelinePhase

import proto.EnumEntryProto

import receiving.ReceivePhases

import reflectruntime.ReflectKotlinClass
import reflectruntime.ReflectKotlinClassFinder
import reflectruntime.RuntimeSourceElementFactory

import reflectstructure.ReflectClassUtil
import reflectstructure.ReflectJavaClass
import reflectstructure.ReflectJavaField

import resolveutil.DescriptorUtils

import selects.ResultCallback

import sending.SendPhases

import server.CallPhases
import server.CallPipeline

import signatures.SignatureParts

import statuspages.StatusPagesConfig

import storage.LockBasedLazyValue
import storage.LockBasedStorageManager
import storage.NotNullLazyValue

import synthetic.SyntheticPartsProvider

import tasks.DispatchingRunnable

import timing.StartupState

import types.KotlinType
import types.TypeProjection

import typesystem.TypeParameterMarker
import typesystem.TypeSystemContext

import utils.ViewUtils as ViewExtensions

/**
 * A single one-argument function that bundles several small callbacks. [operation] picks the
 * behaviour, and [firstCapture] and [secondCapture] hold the values that behaviour works on.
 */
class DispatchingLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val operation: Int,
    @JvmField val secondCapture: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Effect-only callbacks return Unit, and lookup codes return their result or null. Any code
     * above 20 reaches the last branch, which treats p1 as a Throwable and ends in handleError's
     * final branch. For example, operation 21 delivers secondCapture to the ResultCallback held in
     * firstCapture and ignores the error value.
     */
    override fun invoke(p1: Any?): Any? {
        when (operation) {
            0 -> {
                handleError(p1 as Throwable?)
                return Unit
            }
            1 -> {
                invoke(p1 as View)
                return Unit
            }
            2 -> {
                val config = p1 as StatusPagesConfig
                // Registers one CallHandler per status value, with handler indices 0, 1 and 2 in
                // the same order as the three status codes.
                config.status(arrayOf(StatusCode.firstHandledStatus), CallHandler(0, null))
                config.status(arrayOf(StatusCode.secondHandledStatus), CallHandler(1, null))
                config.status(arrayOf(StatusCode.thirdHandledStatus), CallHandler(2, null))
                // The exception entry is keyed by Throwable::class and pairs the captured pipeline
                // with the captured function.
                val pipeline = firstCapture as CallPipeline
                val function = secondCapture as Function1<*, *>
                val handler = ExceptionCallHandler(pipeline, function, null, 0)
                config.exceptionHandlers.put(Throwable::class, handler)
                return Unit
            }
            3 -> {
                invoke(p1 as View)
                return Unit
            }
            4 -> {
                invoke(p1 as String)
                return Unit
            }
            5 -> {
                invoke(p1 as View)
                return Unit
            }
            6 -> {
                invoke(p1 as String)
                return Unit
            }
            7 -> {
                invoke(p1 as String)
                return Unit
            }
            8 -> {
                invoke(p1 as View)
                return Unit
            }
            9 -> {
                // Stores the read count in the captured IntRef so the caller sees it after this
                // lambda returns. By the ReadableByteChannel contract the count is -1 at end of
                // stream and may be 0, so callers must handle both.
                val buffer = p1 as ByteBuffer
                (firstCapture as Ref.IntRef).element = (secondCapture as ReadableByteChannel).read(buffer)
                return Unit
            }
            10 -> {
                handleError(p1 as Throwable?)
                return Unit
            }
            11 -> {
                configureTransforms(p1 as CallPipeline)
                return Unit
            }
            12 -> {
                configureTransforms(p1 as CallPipeline)
                return Unit
            }
            13 -> {
                // Resolves accessor candidates by name. If the captured property has exactly that
                // name, the property alone is returned. Otherwise the result is the supertype
                // functions with that name followed by the scope's own functions with that name.
                val accessorName = p1 as Name
                val property = firstCapture as PropertyDescriptor
                val collection: Collection<*> = if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val scope = secondCapture as LazyJavaClassMemberScope
                    val functions = LazyJavaClassMemberScope.functionsByName(scope, accessorName)
                    LazyJavaClassMemberScope.supertypeFunctionsByName(scope, accessorName) + functions
                }
                return collection
            }
            14 -> {
                return findClassDescriptor(p1 as Name)
            }
            15 -> {
                // Resolves a class requested from a package scope. It first looks for a Kotlin
                // binary class, then falls back to a lazily described Java class, and leaves the
                // result null when neither applies.
                val request = p1 as PackageClassRequest
                val packageScope = firstCapture as LazyJavaPackageScope
                // The ClassId joins the package fragment's fully qualified name with the requested
                // short name; for example, package a.b and name C give a.b.C.
                val classId = ClassId(packageScope.packageFragment.fqName, request.name)
                val packageContext = packageScope.context
                var requestedClass = request.jClass
                val context = secondCapture as ResolverContext
                val classFinderResult: KotlinClassFinderResult?
                if (requestedClass != null) {
                    val kotlinClassFinder = (context.components as JavaResolverComponents).kotlinClassFinder
                    val metadataVersion = MetadataVersions.jvmMetadataVersion(
                        (packageContext.components as JavaResolverComponents).deserializedDescriptorResolver.components().configuration
                    )
                    val finder = kotlinClassFinder as ReflectKotlinClassFinder
                    val fqName = (requestedClass as ReflectJavaClass).fqName()
                    // A null fqName, a null class from the loader call, or a class that
                    // ReflectKotlinClassFactory cannot wrap each leave classFinderResult null.
                    classFinderResult = if (fqName != null) {
                        val klass = G_2.H(finder.classLoader, fqName.asString())
                        if (klass != null) {
                            val kotlinClass = ReflectKotlinClassFactory.create(klass)
                            if (kotlinClass != null) KotlinClassFinderResult(kotlinClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val kotlinClassFinder = (context.components as JavaResolverComponents).kotlinClassFinder
                    val metadataVersion = MetadataVersions.jvmMetadataVersion(
                        (packageContext.components as JavaResolverComponents).deserializedDescriptorResolver.components().configuration
                    )
                    classFinderResult = (kotlinClassFinder as ReflectKotlinClassFinder).findKotlinClass(classId, metadataVersion)
                }
                val binaryClass = classFinderResult?.kotlinJvmBinaryClass
                // The ClassId is rebuilt from the binary class's underlying Java class so the
                // nesting and locality check below uses the real class.
                val foundClassId = if (binaryClass != null) {
                    ReflectClassUtil.classId((binaryClass as ReflectKotlinClass).klass)
                } else {
                    null
                }
                var result: Any? = null
                // Only top-level, non-local classes are resolved through the package scope.
                if (foundClassId == null || foundClassId.relativeClassName.parent().isRoot() && !foundClassId.isLocal) {
                    // The lookup starts as NotFoundClass. It becomes FoundClass only when a binary
                    // class with a CLASS header deserializes to a descriptor, and any other header
                    // kind makes it SyntheticClass.
                    var lookup: ClassLookupResult = NotFoundClass.INSTANCE
                    if (binaryClass != null) {
                        val kotlinClass = binaryClass as ReflectKotlinClass
                        if (kotlinClass.classHeader.kind == HeaderKind.CLASS) {
                            val resolver = (packageContext.components as JavaResolverComponents).deserializedDescriptorResolver
                            val classData = resolver.readClassData(binaryClass)
                            // If readClassData returns null, the lookup stays NotFoundClass even
                            // though a binary class exists, so control reaches the Java fallback.
                            val descriptor: ClassDescriptor? = if (classData == null) {
                                null
                            } else {
                                val deserializationComponents = resolver.components()
                                val binaryClassId = ReflectClassUtil.classId(kotlinClass.klass)
                                deserializationComponents.classDeserializer.deserializeClass(binaryClassId, classData)
                            }
                            if (descriptor != null) {
                                lookup = FoundClass(descriptor)
                            }
                        } else {
                            lookup = SyntheticClass.INSTANCE
                        }
                    }
                    // FoundClass returns its descriptor. SyntheticClass returns null without
                    // consulting the Java finder. Only NotFoundClass proceeds to the fallback.
                    if (lookup is FoundClass) {
                        result = lookup.descriptor
                    } else if (lookup !is SyntheticClass) {
                        if (lookup !is NotFoundClass) {
                            // Any lookup value other than the three handled kinds is rejected with
                            // NoWhenBranchMatchedException.
                            throw NoWhenBranchMatchedException()
                        }
                        // The Java finder is asked only when the request brought no class, using
                        // the same classId built above.
                        if (requestedClass == null) {
                            requestedClass = (context.components as JavaResolverComponents).finder.findClass(ClassRequest(classId, null, 4))
                        }
                        val fqName = if (requestedClass != null) {
                            (requestedClass as ReflectJavaClass).fqName()
                        } else {
                            null
                        }
                        // The Java class is wrapped only when its parent name equals this
                        // package's name. For package a.b, the class a.b.C is accepted, while
                        // a.b.C.D (parent a.b.C) or a root name leaves the result null.
                        if (fqName != null && !fqName.isRoot()) {
                            val parentFqName = fqName.parent()
                            val packageFragment = packageScope.packageFragment
                            if (parentFqName == packageFragment.fqName) {
                                result = LazyJavaClassDescriptor(context, packageFragment, requestedClass, null)
                            }
                        }
                    }
                }
                return result
            }
            16 -> {
                // Looks up the qualifiers for a type position. An entry for this index in the
                // enhancement map wins. Otherwise the captured default array is used, and a
                // missing map or missing entry falls through to those defaults.
                val index = (p1 as Number).toInt()
                val enhancementInfo = firstCapture as TypeEnhancementInfo?
                var qualifiers: TypeQualifiers?
                if (enhancementInfo != null) {
                    val map = enhancementInfo.map
                    if (map != null) {
                        qualifiers = (map as Map<*, *>)[index] as TypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = secondCapture as Array<TypeQualifiers>
                // With three defaults, index 2 returns defaults[2], while index 3 or -1 returns
                // TypeQualifiers.NONE instead of throwing.
                qualifiers = if (index >= 0 && index <= defaults.lastIndex) {
                    defaults[index]
                } else {
                    TypeQualifiers.NONE
                }
                return qualifiers
            }
            17 -> {
                // Decides whether an annotation applies to the type itself rather than the
                // declaration.
                val signatureParts = firstCapture as SignatureParts
                val type = (secondCapture as TypeAndDefaultQualifiers).type
                val annotation = p1 as AnnotationDescriptor
                var isTypeUse = false
                // A lazily loaded Java annotation counts at once if it is marked type-use or the
                // signature is being read for type-parameter bounds.
                if (annotation is LazyJavaAnnotationDescriptor) {
                    if (annotation.isTypeUseAnnotation || signatureParts.applicabilityType == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        isTypeUse = true
                        return isTypeUse
                    }
                }
                // Otherwise the answer is true only when the type has a classifier of a known kind
                // and the annotation's target annotation lists an enum value named TYPE.
                if (type != null) {
                    val kotlinType = type as KotlinType
                    val classifier = kotlinType.typeConstructor().declarationDescriptor()
                    if (classifier != null && TypeKinds.kindOf(classifier) != null) {
                        val resolver = signatureParts.qualifierResolver()
                        val targetArgument = resolver.findAnnotationArgument(annotation, JvmAnnotationNames.targetAnnotation)
                        if (targetArgument != null) {
                            val targetNames = resolver.enumArgumentNames(targetArgument, false)
                            // The comparison is an exact string match, so an entry such as
                            // TYPE_USE does not count here.
                            if (targetNames.any { it == "TYPE" }) {
                                isTypeUse = true
                            }
                        }
                    }
                }
                return isTypeUse
            }
            18 -> {
                // Builds the list of argument types with their default qualifiers for one type.
                // Null comes back when raw arguments are being skipped and the type is raw, and
                // also when the type, its constructor or its parameter list is missing.
                val argumentType = p1 as TypeAndDefaultQualifiers
                val signatureParts = firstCapture as SignatureParts
                if (signatureParts.skipRawTypeArguments) {
                    val type = argumentType.type
                    val rawType = if (type != null) {
                        val typeSystem = secondCapture as TypeSystemContext
                        val flexibleType = typeSystem.asFlexibleType(type)
                        if (flexibleType != null) typeSystem.asRawType(flexibleType) else null
                    } else {
                        null
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                val type = argumentType.type
                var arguments: List<TypeAndDefaultQualifiers>? = null
                if (type != null) {
                    val typeSystem = secondCapture as TypeSystemContext
                    val constructor = typeSystem.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = typeSystem.parameters(constructor)
                        if (parameters != null) {
                            // zip pairs each type parameter with the argument at the same position
                            // and stops at the shorter list. For example, two parameters and three
                            // arguments give two entries.
                            arguments = (parameters as Iterable<*>).zip(typeSystem.arguments(type) as Iterable<*>) { parameter, argument ->
                                val projection = argument as TypeProjection
                                val typeParameter = parameter as TypeParameterMarker
                                val isStar = typeSystem.isStarProjection(projection)
                                val defaultQualifiers = argumentType.defaultQualifiers
                                // A star projection keeps the inherited defaults and carries no
                                // type. Any other projection merges the defaults with the
                                // annotations found on the projected type.
                                if (isStar) {
                                    TypeAndDefaultQualifiers(null, defaultQualifiers, typeParameter)
                                } else {
                                    val projectedType = typeSystem.projectionType(projection)
                                    val resolver = signatureParts.qualifierResolver()
                                    val merged = resolver.extractDefaultQualifiers(defaultQualifiers, projectedType.annotations)
                                    TypeAndDefaultQualifiers(projectedType, merged, typeParameter)
                                }
                            }
                        }
                    }
                }
                return arguments
            }
            19 -> {
                return findClassDescriptor(p1 as Name)
            }
            20 -> {
                handleError(p1 as Throwable?)
                return Unit
            }
            else -> {
                handleError(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Resolves a class descriptor for a name. Operation 14 checks the captured member scope in a
     * fixed order: declared nested classes, then generated nested classes, then enum entry fields.
     * Every other operation, which from invoke means 19, reads enum entries from a deserialized
     * class. The result is null when nothing matches.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun findClassDescriptor(name: Name): ClassDescriptor? {
        var descriptor: ClassDescriptor? = null
        when (operation) {
            14 -> {
                val scope = firstCapture as LazyJavaClassMemberScope
                val isNestedClass = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = scope.ownerDescriptor
                if (isNestedClass) {
                    val context = secondCapture as ResolverContext
                    val finder = (context.components as JavaResolverComponents).finder
                    // The !! throws NullPointerException if the owner has no ClassId. The nested
                    // id appends the name, so owner a.b.C and name D give a.b.C.D.
                    val nestedClassId = DescriptorUtils.classId(owner)!!.createNestedClassId(name)
                    val javaClass = finder.findClass(ClassRequest(nestedClassId, scope.jClass, 2))
                    if (javaClass != null) {
                        descriptor = LazyJavaClassDescriptor(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = secondCapture as ResolverContext
                    // The synthetic parts provider appends into the list being built. Zero results
                    // leave the descriptor null, one is used, and more than one throws
                    // IllegalStateException through error().
                    val generated = buildList<ClassDescriptor> {
                        ((context.components as JavaResolverComponents).syntheticPartsProvider as SyntheticPartsProvider)
                            .generateNestedClass(context, owner, name, this)
                    }
                    when (generated.size) {
                        0 -> {}
                        1 -> descriptor = generated.single()
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    val field = (scope.enumEntryFields.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (field != null) {
                        val context = secondCapture as ResolverContext
                        val storageManager = context.storageManager()
                        // The entry-name provider is wrapped in a LockBasedLazyValue tied to the
                        // context's storage manager and handed to the descriptor rather than
                        // evaluated here.
                        val entryNamesProvider = ScopeFunction(scope, 2)
                        val lazyEntryNames = LockBasedLazyValue(storageManager as LockBasedStorageManager, entryNamesProvider)
                        val enumStorageManager = context.storageManager()
                        // Annotations and the source element are both taken from the Java field
                        // that backs the enum entry.
                        val annotations = AnnotationResolver.resolveAnnotations(context, field)
                        val source = ((context.components as JavaResolverComponents).sourceElementFactory as RuntimeSourceElementFactory)
                            .source(field)
                        descriptor = EnumEntryClassDescriptor.create(
                            enumStorageManager,
                            scope.ownerDescriptor,
                            name,
                            lazyEntryNames,
                            annotations,
                            source
                        )
                    }
                }
            }
            else -> {
                // The captured map is keyed by Name. A name with no enum entry proto returns null.
                val enumEntries = firstCapture as e_2
                val entry = (enumEntries.a as Map<*, *>)[name] as EnumEntryProto?
                if (entry != null) {
                    val owner = secondCapture as DeserializedClass
                    // Annotations come from a DispatchingProvider over the owner and this entry
                    // proto, and the source is SourceElements.NONE because the entry comes from
                    // serialized data.
                    descriptor = EnumEntryClassDescriptor.create(
                        owner.context.storageManager(),
                        owner,
                        name,
                        enumEntries.e as NotNullLazyValue,
                        DeserializedAnnotations(owner.context.storageManager(), DispatchingProvider(owner, 18, entry)),
                        SourceElements.NONE
                    )
                }
            }
        }
        return descriptor
    }

    /**
     * Runs two pipeline callbacks that share a StartupState. Operation 11 installs phases and
     * interceptors when a call pipeline is set up. Every other operation logs how long startup or
     * reload took, measured from startTime.
     */
    fun configureTransforms(pipeline: CallPipeline) {
        when (operation) {
            11 -> {
                val state = firstCapture as StartupState
                // On reloads, where isFirstStart is false, startTime is reset to now, so the later
                // log measures only the reload. On the first start the existing value is kept.
                if (!state.isFirstStart) {
                    val calendar = Calendar.getInstance(DateUtils.timeZone, Locale.ROOT)
                    state.startTime = DateUtils.toDate(calendar, null).timestamp
                }
                val receivePipeline = pipeline.receivePipeline
                val pipelines = secondCapture as EnvironmentPipelines
                // The environment's receive and send pipelines are merged in before any
                // interceptor is added here.
                receivePipeline.merge(pipelines.receivePipeline)
                val sendPipeline = pipeline.sendPipeline
                sendPipeline.merge(pipelines.sendPipeline)
                val transformPhase = ReceivePhases.transformPhase
                receivePipeline.intercept(transformPhase, TransformInterceptor(4, null))
                // AfterTransform is inserted directly after the transform phase, so its
                // interceptor runs after the transform interceptor above.
                val afterTransform = PipelinePhase("AfterTransform")
                receivePipeline.insertPhaseAfter(transformPhase, afterTransform)
                receivePipeline.intercept(afterTransform, TransformInterceptor(5, null))
                val renderPhase = SendPhases.renderPhase
                sendPipeline.intercept(renderPhase, TransformInterceptor(3, null))
                val selector = CallPhases.selector
                pipeline.intercept(CallPhases.startPhase, CallHandler(3, null))
                // A selector kind of 16 chooses the main call phase, and any other kind falls back
                // to the environment's default phase.
                val mainPhase = when (selector.kind) {
                    16 -> CallPhases.mainPhase
                    else -> EnvironmentPipelines.defaultPhase
                }
                pipeline.intercept(mainPhase, CallHandler(4, null))
                pipeline.intercept(CallPhases.endPhase, CallHandler(5, null))
                // The check phase is inserted directly after render, so its interceptor runs after
                // the render-phase interceptor.
                val checkPhase = PipelinePhase("BodyTransformationCheckPostRender")
                sendPipeline.insertPhaseAfter(renderPhase, checkPhase)
                sendPipeline.intercept(checkPhase, TransformInterceptor(1, null))
            }
            else -> {
                // The elapsed time is (now - startTime) / 1000.0 in seconds; for example, a 2500
                // ms gap logs 2.5 seconds.
                val calendar = Calendar.getInstance(DateUtils.timeZone, Locale.ROOT)
                val now = DateUtils.toDate(calendar, null)
                val state = firstCapture as StartupState
                val startTime = state.startTime
                val seconds = (now.timestamp - startTime) / 1000.0
                val isFirstStart = state.isFirstStart
                val environment = secondCapture as ServerEnvironment
                // The first call logs a start and clears isFirstStart, so every later call logs an
                // auto-reload instead.
                if (isFirstStart) {
                    environment.log.info("Application started in $seconds seconds.")
                    state.isFirstStart = false
                } else {
                    environment.log.info("Application auto-reloaded in $seconds seconds.")
                }
            }
        }
    }

    /**
     * Completion callbacks. Operation 0 bridges a deferred result into a Completer, and 10
     * finishes the engine and disposes the environment. Operation 20 removes a posted Runnable,
     * and any other code delivers secondCapture to a ResultCallback.
     */
    fun handleError(e: Throwable?) {
        when (operation) {
            0 -> {
                // A null error means success, so the deferred's completed value is passed to the
                // Completer's set.
                if (e != null) {
                    val completer = firstCapture as Completer
                    // Cancellation cancels the future, and any other error is set as its
                    // exception. Both paths mark the completer attempted. Tag, future and
                    // cancellationFuture are cleared only when the future accepted the change, so
                    // a future that was already complete keeps them.
                    if (e is CancellationException) {
                        completer.attempted = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attempted = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(e)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    (firstCapture as Completer).set((secondCapture as DeferredResult).getCompleted())
                }
            }
            10 -> {
                if (e != null) {
                    // With an error, the job is completed exceptionally and the deferred is failed
                    // with the same error. With or without an error, the environment is disposed
                    // last.
                    val job = (secondCapture as EngineContext).job
                    job.makeCompletingOnce(CompletedExceptionally(e, false))
                }
                if (e != null) {
                    (secondCapture as EngineContext).deferred.completeExceptionally(e)
                }
                (firstCapture as ServerEnvironment).dispose()
            }
            // Removes pending posts of the captured Runnable from the dispatcher's handler queue.
            20 -> {
                (firstCapture as HandlerDispatcher).handler.removeCallbacks(secondCapture as Runnable)
            }
            else -> {
                (firstCapture as ResultCallback).deliver(secondCapture)
            }
        }
    }

    /**
     * Click handlers for item rows, result copy buttons, and a delayed cast action.
     */
    fun invoke(view: View) {
        when (operation) {
            1 -> {
                // Nothing happens when no item-click listener is set. Otherwise the listener gets
                // the holder's binding-adapter position at click time together with the item at
                // that index.
                val adapter = firstCapture as ItemAdapter
                val onItemClick = adapter.onItemClick as Function2<Int, Any?, *>?
                if (onItemClick != null) {
                    val holder: RecyclerView.ViewHolder = secondCapture as ItemViewHolder
                    onItemClick.invoke(holder.bindingAdapterPosition, adapter.items[holder.bindingAdapterPosition])
                }
            }
            3 -> {
                val fragment = firstCapture as TextResultFragment
                // The result text serves as both clip label and content. The toast appears even
                // when no clipboard manager was available.
                val clipboard = fragment.clipboardManager.value as ClipboardManager?
                if (clipboard != null) {
                    val binding = secondCapture as TextResultBinding
                    clipboard.setPrimaryClip(ClipData.newPlainText(binding.resultText.text, binding.resultText.text))
                }
                Toast.makeText(fragment.requireContext(), R.string.messageCopiedToast, Toast.LENGTH_LONG).show()
            }
            5 -> {
                // Does the same copy-and-toast as operation 3, but for the output result screen
                // and its binding.
                val fragment = firstCapture as OutputResultFragment
                val clipboard = fragment.clipboardManager.value as ClipboardManager?
                if (clipboard != null) {
                    val binding = secondCapture as OutputResultBinding
                    clipboard.setPrimaryClip(ClipData.newPlainText(binding.resultText.text, binding.resultText.text))
                }
                Toast.makeText(fragment.requireContext(), R.string.messageCopiedToast, Toast.LENGTH_LONG).show()
            }
            else -> {
                // Posts a DispatchingRunnable over the home binding and cast controller to the
                // main thread, to run after 500 ms.
                val handler = Handler(Looper.getMainLooper())
                val binding = firstCapture as HomeBinding
                val controller = secondCapture as CastController
                handler.postDelayed(DispatchingRunnable(binding, 26, controller), 500L)
            }
        }
    }

    /**
     * Selection callbacks that receive the chosen text or a discovered URL.
     */
    fun invoke(text: String) {
        when (operation) {
            4 -> {
                // Shows the chosen text, hides the list card, and marks the dropdown closed. It
                // then resets the arrow and sets the collapsed drawable, in that order, so the
                // arrow ends in its closed state.
                val binding = firstCapture as DropdownBinding
                binding.selectedText.setText(text)
                ViewExtensions.hide(binding.tvRvCard)
                val fragment = secondCapture as DropdownFragment
                fragment.isDropdownOpen = false
                val arrow = binding.listArrowIv
                DropdownFragment.resetArrow(arrow)
                arrow.setImageDrawable(fragment.collapsedArrow)
            }
            6 -> {
                // Stores the found video URL on the activity and switches the cast icon to the
                // video-found drawable, loaded from the WebView's resources with no theme.
                val activity = firstCapture as MediaCastingBrowserActivity
                activity.videoUrl = text
                val castIcon = activity.binding.castIcon
                val resources = (secondCapture as WebView).resources
                castIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_cast_video_found, null))
            }
            else -> {
                // Applies the same close-dropdown sequence as operation 4, using the detail
                // screen's binding and activity state.
                val binding = firstCapture as DetailDropdownBinding
                binding.selectedText.setText(text)
                ViewExtensions.hide(binding.tvRvCard)
                val activity = secondCapture as SelviRelDetailActivity
                activity.isDropdownOpen = false
                val arrow = binding.listArrowIv
                SelviRelDetailActivity.resetArrow(arrow)
                arrow.setImageDrawable(activity.collapsedArrow)
            }
        }
    }
}
