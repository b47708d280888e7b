package models

/**
 * One step of the "how to use" guide: which of the two step layouts shows it, its description and
 * option texts, and its number.
 */
data class StepsItem(
    val LayoutID: String,
    val descResId: Int,
    val optionResId: Int,
    val step: Int
)
