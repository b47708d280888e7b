// Stands in for koin-android's renamed scope helpers (appscope.ScopeExtensions): application = Scope.androidApplication().
package appscope

import android.app.Application
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

object ScopeExtensions {
    @JvmStatic
    fun application(scope: Scope): Application = scope.androidApplication()
}
