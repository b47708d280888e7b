// Stands in for a renamed Material internal (motion.SlideController): moves a view by a slide offset.
package motion

import android.view.View

open class SlideController(val view: View) {
    /** The last offset set, as a fraction of the view's height. */
    var offset: Float = 0f
        private set

    fun setSlideOffset(offset: Float) {
        this.offset = offset
        view.translationY = offset * view.height
    }
}
