// Stands in for media3's renamed Util SDK level (app.egl.PreferencesException.sdkInt): the device's API level.
package app.egl

import android.os.Build

object PreferencesException {
    @JvmField val sdkInt: Int = Build.VERSION.SDK_INT
}
