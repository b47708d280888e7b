// Stands in for media3's renamed transaction helper (transactions.TransactionFactory): a new empty SurfaceControl transaction.
package transactions

import android.view.SurfaceControl

object TransactionFactory {
    @JvmStatic
    fun create(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
