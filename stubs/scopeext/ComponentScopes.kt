// Stands in for koin-android's renamed scope lookup of an Android component (ComponentCallbacks.getKoinScope).
package scopeext

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object ComponentScopes {
    /** The Koin scope of [component]: its own scope when it has one, else the root scope. */
    @OptIn(KoinInternalApi::class)
    fun getKoinScope(component: ComponentCallbacks): ComponentScope = ComponentScope(component.getKoinScope())
}

/** Resolves definitions in [scope], taking the qualifier first as the callers write it. */
class ComponentScope(val scope: Scope) {
    fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
        scope.get(clazz, qualifier, parameters)
}
