// Stands in for a renamed reflection internal (app.naming.NameResolver): the name an element is known by.
package app.naming

import app.reflect.NamedMember
import db.Element

object NameResolver {
    class ResolvedName(private val value: String) {
        fun text(): String = value
    }

    @JvmStatic
    fun resolve(element: Element): ResolvedName =
        ResolvedName((element as? NamedMember)?.name ?: element.javaClass.simpleName)
}
