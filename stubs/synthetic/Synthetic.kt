// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package synthetic

typealias SyntheticPartsProvider = kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider
