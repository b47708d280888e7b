// Stands in for a renamed list builder (app.collect.ListFactory): an unmodifiable list of one item.
package app.collect

import java.util.Collections

object ListFactory {
    @JvmStatic
    fun <T> of(item: T): List<T> = Collections.singletonList(item)
}
