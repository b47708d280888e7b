// Stands in for a renamed AndroidX helper (tint.TintCompat): drawable tinting, handed on to DrawableCompat.
package tint

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object TintCompat {
    @JvmStatic
    fun setTintList(drawable: Drawable, tint: ColorStateList?) = DrawableCompat.setTintList(drawable, tint)

    @JvmStatic
    fun setTint(drawable: Drawable, tint: Int) = DrawableCompat.setTint(drawable, tint)
}
