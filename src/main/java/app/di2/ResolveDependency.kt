package app.di2

import android.content.ComponentCallbacks
import scopeext.ComponentScopes

/** The Koin definition of [T] from this component's scope (the root scope for plain components). */
inline fun <reified T : Any> ComponentCallbacks.resolveDependency(): T =
    ComponentScopes.getKoinScope(this).get(null, T::class, null)
