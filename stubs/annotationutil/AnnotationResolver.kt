// Stands in for kotlin-reflect's renamed annotation helper (annotationutil.AnnotationResolver): the annotations of a
// Java element in a resolver context (served kotlin-reflect).
package annotationutil

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner

object AnnotationResolver {
    @JvmStatic
    fun resolveAnnotations(context: LazyJavaResolverContext, owner: JavaAnnotationOwner): Annotations =
        LazyJavaAnnotationsKt.resolveAnnotations(context, owner)
}
