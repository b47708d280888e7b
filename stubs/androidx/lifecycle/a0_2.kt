// Stands in for the renamed lifecycle internal androidx.lifecycle.a0_2: e(owner) = the owner's view model store.
package androidx.lifecycle

object a0_2 {
    @JvmStatic
    fun e(owner: o0_2): ViewModelStore = owner.viewModelStore
}
