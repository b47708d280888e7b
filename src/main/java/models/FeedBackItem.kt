package models

/**
 * A screenshot the user attached to the feedback form (its content URI as text).
 */
data class FeedBackItem(
    val uri: String
)
