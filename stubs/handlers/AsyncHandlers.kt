// Stands in for a renamed async-handler helper (handlers.AsyncHandlers): a Handler whose messages are not synchronized with vsync.
package handlers

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object AsyncHandlers {
    @JvmStatic
    fun create(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
