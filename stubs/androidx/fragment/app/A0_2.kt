// Stands in for androidx.fragment's SpecialEffectsController (renamed A0_2): applies an operation's final state to its fragment's view in the container.
package androidx.fragment.app

import android.view.ViewGroup

abstract class A0_2(@JvmField val container: ViewGroup) {
    fun a(operation: y0_2) {
        val view = operation.c.view ?: return
        operation.a.a(view, container)
    }
}
