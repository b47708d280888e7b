// Stands in for a renamed Koin internal (instances.InstanceFactory): creates a definition's instance in a context.
package instances

fun interface InstanceFactory {
    fun create(context: Any?): Any?
}
