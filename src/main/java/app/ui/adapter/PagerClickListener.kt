/*
 * Forwards an option tap to PremiumPagerAdapter.onOptionSelected; positions 0 to 2 pass through,
 * and any other value becomes 3 (7 gives 3).
 */
package app.ui.adapter

import android.view.View

class PagerClickListener(
    val pager: PremiumPagerAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> pager.onOptionSelected(0)
            1 -> pager.onOptionSelected(1)
            2 -> pager.onOptionSelected(2)
            else -> pager.onOptionSelected(3)

        }
    }
}
