package app.media.model

import android.graphics.drawable.Drawable

/**
 * An installed app or game: its launcher icon and package name.
 */
data class AppGameModel(
    val icon: Drawable?,
    val packageName: String
)
