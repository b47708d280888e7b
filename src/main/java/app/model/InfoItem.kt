package app.model

/**
 * A row with an icon, a title and a description (the info rows of the multi-type list).
 */
data class InfoItem(
    val title: String,
    val description: String,
    val iconRes: Int
)
