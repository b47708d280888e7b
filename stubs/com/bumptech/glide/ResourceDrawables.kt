// Stands in for a renamed drawable lookup parked under com.bumptech.glide (ResourceDrawables): AppCompatResources.getDrawable.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object ResourceDrawables {
    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
}
