// Stands in for androidx ViewCompat's window-insets listener setter under the renamed name app.compat.SelviRelDetailEntryPoint: the served call.
package app.compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object SelviRelDetailEntryPoint {
    /** [listener] hears the window insets [view] receives. */
    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
