package com.example.screenmirroring.ui.activities.images

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.CardItemBinding

// The image screens' names for the top bar's views (card_item layout).

/** The top bar's mirror button. */
val CardItemBinding.screenMirrorButton: AppCompatImageView
    get() = badge

/** The top bar's pro badge (a Lottie animation). */
val CardItemBinding.proIcon: View
    get() = animation
