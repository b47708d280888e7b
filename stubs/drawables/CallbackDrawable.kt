// Stands in for a renamed AndroidX internal (drawables.CallbackDrawable): an animated drawable holding the callbacks told when its animation starts and ends.
package drawables

import android.graphics.drawable.Drawable
import chips.ChipAnimationCallback

abstract class CallbackDrawable : Drawable() {
    /** The registered callbacks, in registration order. */
    val animationCallbacks: MutableList<ChipAnimationCallback> = ArrayList()
}
