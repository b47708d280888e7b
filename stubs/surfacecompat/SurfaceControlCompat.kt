// Stands in for media3's renamed surface-control helper (surfacecompat.SurfaceControlCompat): applies a transaction with the next draw.
package surfacecompat

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SurfaceControlCompat {
    @JvmStatic
    fun applyOnDraw(surfaceControl: AttachedSurfaceControl, transaction: SurfaceControl.Transaction): Boolean =
        surfaceControl.applyTransactionOnDraw(transaction)
}
