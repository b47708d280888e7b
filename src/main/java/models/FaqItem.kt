package models

/**
 * One FAQ entry: the question, its number in the list and the answer. isExpanded says whether the
 * answer is shown.
 */
data class FaqItem(
    val question: String,
    val id: Int,
    val answer: String,
    var isExpanded: Boolean = false
)
