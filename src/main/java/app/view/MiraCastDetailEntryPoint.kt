package app.view

import android.view.View
import androidx.core.view.ViewCompat

/** View helpers for the detail screens. */
object MiraCastDetailEntryPoint {
    /** How far the view stands out of the screen (elevation plus translation). */
    @JvmStatic
    fun viewDepth(view: View): Float = ViewCompat.getZ(view)
}
