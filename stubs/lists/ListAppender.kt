// Stands in for Kotlin's renamed collection plus (lists.ListAppender): a new list of the collection then the element.
package lists

import kotlin.reflect.KClass

object ListAppender {
    @JvmStatic
    fun plus(element: KClass<*>, collection: Collection<*>): List<KClass<*>> =
        collection.filterIsInstance<KClass<*>>() + element
}
