// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package enhancement

typealias TypeEnhancementInfo = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
typealias TypeQualifiers = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
