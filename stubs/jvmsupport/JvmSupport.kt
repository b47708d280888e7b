// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package jvmsupport

typealias JvmAnnotationNames = kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
