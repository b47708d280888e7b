package guide

/** One tip of the how-to-use guide: a picture and its title and text. */
data class UsageTip(val imageResId: Int, val title: String, val description: String)
