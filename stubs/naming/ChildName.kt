// Stands in for a renamed Kotlin-reflection internal (naming.ChildName): the served fully qualified name.
package naming

typealias ChildName = kotlin.reflect.jvm.internal.impl.name.FqName
