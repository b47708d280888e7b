package com.example.screenmirroring.utils.willyratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRatingBar

/** The star rating shown in the native ad layout and the rating dialog. */
open class RotationRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    /** [listener] gets this bar and the new rating each time the rating changes. */
    fun setOnRatingChangeListener(listener: (RotationRatingBar, Float) -> Unit) {
        setOnRatingBarChangeListener { _, rating, _ -> listener(this, rating) }
    }
}
