// Stands in for androidx.core's WindowCompat (renamed windowcompat.WindowCompatHelper): whether the decor view fits the system windows.
package windowcompat

import android.view.Window
import androidx.core.view.WindowCompat

object WindowCompatHelper {
    @JvmStatic
    fun setFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
