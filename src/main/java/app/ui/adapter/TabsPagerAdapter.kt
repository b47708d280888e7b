package app.ui.adapter

import android.content.Context
import androidx.fragment.app.Y_2
import androidx.fragment.app.e0_2

/**
 * A pager adapter that provides the tab titles; [type] selects which set of titles is used.
 *
 * @property context The context used for retrieving strings.
 */
class TabsPagerAdapter(fm: Y_2, val context: Context?, val type: Int): e0_2(fm) {
    /**
     * Type 1 has three tabs and every other type has two. d must return a title for each of these
     * positions.
     */
    override fun c() = when(type) {
        1 -> 3
        else -> 2
    }

    /**
     * A position past the tab count gives a null title, and so does a null context. Any type other
     * than 0, 1 or 2 uses the last set of titles.
     */
    override fun d(position: Int): CharSequence? {
        return when(type) {
            0 -> when(position) {
                0 -> context?.resources?.getString(2131886866)
                1 -> context?.resources?.getString(2131886864)
                else -> null
            }
            1 -> when(position) {
                0 -> context?.getString(2131886120)
                1 -> context?.getString(2131886118)
                2 -> context?.getString(2131886149)
                else -> null
            }
            2 -> when(position) {
                0 -> context?.getString(2131886863)
                1 -> context?.getString(2131886862)
                else -> null
            }
            else -> when(position) {
                0 -> context?.getString(2131886125)
                1 -> context?.getString(2131886119)
                else -> null
            }
        }
    }
}
