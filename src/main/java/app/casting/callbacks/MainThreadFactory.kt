/*
 * Provides three shared no-argument functions chosen by type: 0 creates a Handler on the main
 * Looper, 1 runs PurchaseManager.initialize and returns Unit, and any other type builds a
 * ConfirmDialogFragment that is given the initializer instance.
 */
package app.casting.callbacks

import android.os.Handler
import android.os.Looper
import app.ads3.PurchaseManager
import app.dialog2.ConfirmDialogFragment
import kotlin.jvm.internal.Lambda

class MainThreadFactory(private val type: Int) : Lambda<Any>(0), Function0<Any> {
    companion object {
        val handlerProvider = MainThreadFactory(0)
        val initializer = MainThreadFactory(1)
        val bridgeProvider = MainThreadFactory(2)
    }

    override fun invoke(): Any {
        when (type) {
            0 -> {
                return Handler(Looper.getMainLooper())
            }

            1 -> {
                PurchaseManager.initialize()
                return Unit
            }

            else -> {
                return ConfirmDialogFragment(initializer)
            }
        }
    }
}
