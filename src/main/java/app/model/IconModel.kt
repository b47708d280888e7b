package app.model

/**
 * An icon in the icon strip (a drawable resource).
 */
data class IconModel(
    val iconRes: Int
)
