// Stands in for androidx.activity's API 28 window adjustment (renamed attributes.WindowAttributesHelper): content may extend into short-edge display cutouts.
package attributes

import android.os.Build
import android.view.WindowManager

object WindowAttributesHelper {
    @JvmStatic
    fun applyAttributes(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
