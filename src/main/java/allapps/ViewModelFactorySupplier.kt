/*
 * Supplies a view-model factory from the lazily resolved owner. It uses the owner's default
 * factory when the owner provides one, and otherwise the fragment's own default factory. The value
 * must be a ViewModelStoreOwner or the cast fails.
 */
package allapps

import delegates.LazyValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: LazyValue,
    val kind: Int
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (owner.value as ViewModelStoreOwner)
            .let { if(it is HasDefaultViewModelProviderFactory) it else null }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
