// Stands in for kotlin-reflect's KotlinClassHeader.Kind under its renamed name (served kotlin-reflect).
package header

typealias HeaderKind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind
