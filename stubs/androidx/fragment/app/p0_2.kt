// Stands in for androidx.fragment's FragmentTransitionImpl (renamed p0_2): j(rect, view) reads a view's bounds on screen.
package androidx.fragment.app

import android.graphics.Rect
import android.view.View

object p0_2 {
    @JvmStatic
    fun j(rect: Rect, view: View?) {
        if (view == null || !view.isLaidOut) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
