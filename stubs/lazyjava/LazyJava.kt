// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package lazyjava

typealias LazyJavaAnnotationDescriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
typealias LazyJavaClassDescriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
typealias LazyJavaClassMemberScope = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
typealias LazyJavaPackageScope = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
