/*
 * Supplies view-model creation extras from the lazily resolved owner. It uses the owner's defaults
 * when the owner provides a default factory, otherwise CreationExtras.Empty; a value that is not a
 * ViewModelStoreOwner fails the cast.
 */
package allapps

import delegates.LazyValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class CreationExtrasSupplier(
    private val owner: LazyValue,
    val kind: Int
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (owner.value as ViewModelStoreOwner).let { if(it is HasDefaultViewModelProviderFactory) it else null }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
