// Stands in for media3's renamed Log helper (app.egl.Logger): messages go to android.util.Log.
package app.egl

import android.util.Log

object Logger {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
