// Stands in for a renamed Koin internal (container.KoinContainer): a started Koin's scope registry, seen through its root scope.
package container

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

class KoinContainer(private val koin: Koin) {
    @OptIn(KoinInternalApi::class)
    val rootScope: Scope
        get() = koin.scopeRegistry.rootScope
}
