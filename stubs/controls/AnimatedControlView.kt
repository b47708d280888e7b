// Stands in for a renamed Material internal (controls.AnimatedControlView): a control that, with its inner view, is disabled while its animation runs.
package controls

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class AnimatedControlView(context: Context, val innerView: View) : FrameLayout(context)
