// Stands in for androidx's GestureDetectorCompat under the renamed name gesture.GestureDetectorWrapper: the platform detector it wraps.
package gesture

import android.content.Context
import android.view.GestureDetector

class GestureDetectorWrapper(context: Context, listener: GestureDetector.OnGestureListener) {
    /** The detector the touch events go to. */
    val detector: GestureDetector = GestureDetector(context, listener)
}
