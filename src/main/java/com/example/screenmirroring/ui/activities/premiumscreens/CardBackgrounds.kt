package com.example.screenmirroring.ui.activities.premiumscreens

import android.graphics.Color
import android.view.View
import com.example.screenmirroring.R
import com.google.android.material.card.MaterialCardView
import compat.ColorResolver

/** Clears a plan card's background (the card is not the selected plan). */
fun View.isBackgroundTransparent() {
    if (this is MaterialCardView) setCardBackgroundColor(Color.TRANSPARENT) else setBackgroundColor(Color.TRANSPARENT)
}

/** Fills a plan card with the primary colour (the card is the selected plan). */
fun View.primaryColorBg() {
    val color = ColorResolver.resolveColor(context, R.color.primaryColor)
    if (this is MaterialCardView) setCardBackgroundColor(color) else setBackgroundColor(color)
}
