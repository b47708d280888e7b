/*
 * Supplies single dependencies to lazy delegates. The resolver is a Function0, so an instance can
 * be passed straight to lazy, and each invoke asks the component's Koin scope for one type chosen
 * by index. Indices 0, 1, 4, 5, 6, 9 and 14 map to DirectMirroringViewModel, 2 to
 * PreferencesRepository, 3 to NotificationHelper, 7 and 8 to PreferencesContract, 13 to
 * IPTvMainViewModel, and 10 to 12 and 15 to 21 to CastViewModel.
 */
package app.di2

import app.cast.CastViewModel
import app.tvcast.DirectMirroringViewModel
import app.prefs.PreferencesContract
import app.prefs.PreferencesRepository
import app.service.NotificationHelper
import com.example.screenmirroring.iptv.viewmodel.IPTvMainViewModel
import android.content.ComponentCallbacks
import scopeext.ComponentScopes

/**
 * Resolves one dependency from the component's scope; [index] selects which type is looked up.
 */
class DependencyResolver(val component: ComponentCallbacks, val index: Int) :
    Function0<Any?> {
    /**
     * The scope is looked up again on every call and nothing is cached here. AppBaseApplication
     * gets a single instance only because it wraps this resolver in lazy. Any index outside 0 to
     * 21, negative ones included, falls through to the CastViewModel lookup, so an unexpected
     * index yields a CastViewModel instead of an error.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> ComponentScopes.getKoinScope(component).get(null, DirectMirroringViewModel::class, null)
            1 -> ComponentScopes.getKoinScope(component).get(null, DirectMirroringViewModel::class, null)
            2 -> ComponentScopes.getKoinScope(component).get(null, PreferencesRepository::class, null)
            3 -> ComponentScopes.getKoinScope(component).get(null, NotificationHelper::class, null)
            4 -> ComponentScopes.getKoinScope(component).get(null, DirectMirroringViewModel::class, null)
            5 -> ComponentScopes.getKoinScope(component).get(null, DirectMirroringViewModel::class, null)
            6 -> ComponentScopes.getKoinScope(component).get(null, DirectMirroringViewModel::class, null)
            7 -> ComponentScopes.getKoinScope(component).get(null, PreferencesContract::class, null)
            8 -> ComponentScopes.getKoinScope(component).get(null, PreferencesContract::class, null)
            9 -> ComponentScopes.getKoinScope(component).get(null, DirectMirroringViewModel::class, null)
            10 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            11 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            12 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            13 -> ComponentScopes.getKoinScope(component).get(null, IPTvMainViewModel::class, null)
            14 -> ComponentScopes.getKoinScope(component).get(null, DirectMirroringViewModel::class, null)
            15 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            16 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            17 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            18 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            19 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            20 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            21 -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
            else -> ComponentScopes.getKoinScope(component).get(null, CastViewModel::class, null)
        }
    }
}
