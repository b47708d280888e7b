/*
 * Supplies a color resolved from the context of a DetailViewHolder's arrow icon: kind 1 gives
 * neonBlue, and any other kind gives menu_bg_color. Because invoke returns resolveColor, it can be
 * passed as a lambda.
 */
package app.selvirel.detail

import app.R

class ThemeColorSupplier(private val host4Class: DetailViewHolder, private val kind: Int) : Function0<Int> {
    fun resolveColor(): Int {
        return when (kind) {
            0 -> {
                O.b_2.a(host4Class.binding.arrowIcon.context, R.color.menu_bg_color)
            }
            1 -> {
                O.b_2.a(host4Class.binding.arrowIcon.context, R.color.neonBlue)
            }
            else -> {
                O.b_2.a(host4Class.binding.arrowIcon.context, R.color.menu_bg_color)
            }
        }
    }

    override fun invoke(): Int {
        return when (kind) {
            0 -> resolveColor()
            1 -> resolveColor()
            else -> resolveColor()
        }
    }

}
