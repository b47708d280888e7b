// Stands in for a renamed library helper (b4.MainHandlerProvider): the shared handler of the main thread.
package b4

import android.os.Handler
import android.os.Looper

object MainHandlerProvider {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = handler
}
