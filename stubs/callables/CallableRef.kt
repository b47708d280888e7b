// Stands in for a renamed callable (callables.CallableRef): a Kotlin callable (served kotlin-reflect).
package callables

typealias CallableRef = kotlin.reflect.KCallable<*>
