// Stands in for a renamed Kotlin-reflection internal (checks.FunctionCheck): the served check on a function descriptor.
package checks

typealias FunctionCheck = kotlin.reflect.jvm.internal.impl.util.Check
