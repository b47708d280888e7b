// Stands in for a renamed kotlin-reflect helper (arity.parameterCount): how many arguments a callable takes.
package arity

import kotlin.reflect.KCallable

val KCallable<*>.parameterCount: Int
    get() = parameters.size
