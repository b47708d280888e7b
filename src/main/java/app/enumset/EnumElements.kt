/*
 * List view over enum constants where membership is decided by ordinal. An element matches only if
 * the entry that ArrayLookup.elementAtOrNull returns for its ordinal equals it, and any non-enum
 * argument gives false or -1.
 */
package app.enumset

import lists.ArrayLookup
import lists.ItemList
import java.io.Serializable

internal class EnumElements() : ItemList<Any?>(), Serializable {
    override fun contains(element: Any?): Boolean {
        if (element !is Enum<*>) return false
        return (ArrayLookup.elementAtOrNull(element.ordinal, null) as Enum<*>?) == element
    }

    override val size: Int
        get() = throw NullPointerException()

    override fun get(index: Int): Any? {
        throw NullPointerException()
    }

    override fun indexOf(element: Any?): Int {
        if (element !is Enum<*>) return -1
        val ordinal = element.ordinal
        return if ((ArrayLookup.elementAtOrNull(ordinal, null) as Enum<*>?) == element) ordinal else -1
    }

    /**
     * An enum's ordinal gives at most one matching position, so the last index is the same as the
     * first.
     */
    override fun lastIndexOf(element: Any?): Int = indexOf(element)
}
