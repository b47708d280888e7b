package allapps

import delegates.LazyValue
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import viewmodels.ViewModelHolder

class ViewModelStoreSupplier(
    private val owner: LazyValue,
    val kind: Int
) : Function0<Any> {
    /**
     * Throws ClassCastException if the lazy value is not the type its kind expects.
     */
    override fun invoke(): Any {
        // Kinds 0 to 8 supply the owner's store; any other kind supplies the lazy value itself.
        return if (kind in 0..8) (owner.value as ViewModelStoreOwner).viewModelStore
        else owner.value as ViewModelHolder
    }
}
