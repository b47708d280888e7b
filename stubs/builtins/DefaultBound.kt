// Stands in for a renamed kotlin-reflect helper (builtins.DefaultBound): gives the type used when no bound applies.
package builtins

typealias DefaultBound = () -> kotlin.reflect.jvm.internal.impl.types.KotlinType
