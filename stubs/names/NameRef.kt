// Stands in for kotlin-reflect's Name as a renamed helper uses it (names.NameRef): of = an identifier name, isValid = whether
// a string can be one, isSpecial / identifier() read it.
package names

import kotlin.reflect.jvm.internal.impl.name.Name

class NameRef(val name: Name) {
    val isSpecial: Boolean
        get() = name.isSpecial()

    fun identifier(): String = name.getIdentifier()

    override fun equals(other: Any?): Boolean = other is NameRef && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name.toString()

    companion object {
        @JvmStatic
        fun of(identifier: String): NameRef = NameRef(Name.identifier(identifier))

        @JvmStatic
        fun isValid(identifier: String): Boolean = Name.isValidIdentifier(identifier)
    }
}
