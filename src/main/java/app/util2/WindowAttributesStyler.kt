package app.util2

import attributes.WindowAttributesHelper
import android.view.Window

/**
 * Extends [SystemBarsStyler] by adjusting the window's layout attributes.
 */
open class WindowAttributesStyler : SystemBarsStyler() {

    /**
     * Only the window attributes change here; bar styling stays inherited.
     */
    override fun applyWindow(window: android.view.Window) {
        WindowAttributesHelper.applyAttributes(window.attributes)
    }
}
