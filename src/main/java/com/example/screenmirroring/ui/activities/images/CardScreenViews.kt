package com.example.screenmirroring.ui.activities.images

import androidx.appcompat.widget.AppCompatImageView
import app.databinding.CardScreenBinding

/** The image viewer's second mirror button (card_screen layout). */
val CardScreenBinding.screenMirrorButton2: AppCompatImageView
    get() = badge
