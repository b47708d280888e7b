// Stands in for a renamed Material internal (chips.ChipIconDrawable): the checkable icon whose tint list and drawable state the animation callbacks read.
package chips

import android.content.res.ColorStateList

open class ChipIconDrawable {
    /** The icon's tint, or null when it has none. */
    var tintList: ColorStateList? = null

    /** The state the tint colour is picked for. */
    var drawableState: IntArray = IntArray(0)
}
