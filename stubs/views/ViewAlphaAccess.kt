// Stands in for androidx.transition's ViewUtilsApi29 alpha calls (renamed views.ViewAlphaAccess): a view's transition alpha.
package views

import android.view.View

object ViewAlphaAccess {
    @JvmStatic
    fun setTransitionAlpha(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }

    @JvmStatic
    fun getTransitionAlpha(view: View): Float = view.transitionAlpha
}
