// Stands in for Koin's definition-key helper under a renamed package (app.keys.Keys): the mapping key of a type (served Koin).
package app.keys

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import kotlin.reflect.KClass

object Keys {
    /** A missing scope qualifier means Koin's root scope ("_root_"). */
    @JvmStatic
    fun indexKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier?): String =
        org.koin.core.definition.indexKey(type, qualifier, scopeQualifier ?: StringQualifier("_root_"))
}
