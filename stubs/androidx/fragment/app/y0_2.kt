// Stands in for androidx.fragment's SpecialEffectsController.Operation (renamed y0_2): a fragment, the state its view ends in, and the effects still running.
package androidx.fragment.app

import android.view.View
import android.view.ViewGroup

class y0_2(@JvmField val a: State, @JvmField val c: Fragment) {

    /** Final state of the fragment's view; a(view, container) applies it. */
    enum class State {
        REMOVED, VISIBLE, GONE, INVISIBLE;

        fun a(view: View, container: ViewGroup) {
            when (this) {
                REMOVED -> (view.parent as? ViewGroup)?.removeView(view)
                VISIBLE -> {
                    if (view.parent == null) container.addView(view)
                    view.visibility = View.VISIBLE
                }
                GONE -> view.visibility = View.GONE
                INVISIBLE -> view.visibility = View.INVISIBLE
            }
        }
    }

    @JvmField val effects: MutableList<f_2> = ArrayList()
    @JvmField var isComplete = false

    /** An effect finished: once none is left the operation is complete. */
    fun c(effect: f_2) {
        if (effects.remove(effect) && effects.isEmpty()) isComplete = true
    }
}
