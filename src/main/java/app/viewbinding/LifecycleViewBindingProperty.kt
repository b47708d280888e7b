/*
 * Delegated property that builds a fragment's view binding lazily through the supplied binder and
 * caches the result in binding.
 */
package app.viewbinding

import androidx.fragment.app.F_2
import androidx.fragment.app.q0_2
import app.selvirel.detail.FragmentViewBinder
import e2.ViewBinding
import kotlin.reflect.KProperty

/**
 * Creates the binding on first access and registers [lifecycleObserver] with the
 * fragment's view lifecycle owner.
 */
class LifecycleViewBindingProperty<F : F_2, T : ViewBinding>(
    viewBinder: FragmentViewBinder
) {
    @JvmField
    var binding: T? = null

    @JvmField
    val initializer: (F) -> T = viewBinder as (F) -> T

    @JvmField
    val lifecycleObserver = ViewBindingLifecycleObserver(this)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Only an access that finds binding null registers the observer and calls initializer, and
        // later reads return the cached value. thisRef must be the fragment.
        var result: T? = binding
        if (result == null) {
            val fragment = thisRef as F_2
            val owner: q0_2 = fragment.o()
            owner.b()
            owner.k.a(lifecycleObserver)
            result = initializer.invoke(fragment as F)
            binding = result
        }
        return result
    }
}
