// Stands in for a renamed Koin internal: the Android context registered in a scope (served androidContext()).
package scopecontext

import android.content.Context
import org.koin.android.ext.koin.androidContext
import scope.ModuleScope

object ScopeContexts {
    @JvmStatic
    fun contextOf(scope: ModuleScope): Context = scope.androidContext()
}
