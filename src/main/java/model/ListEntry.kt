package model

/**
 * One row of the product status list: its id, its name and whether its step is done, still
 * pending or ended with success.
 */
data class ListEntry(
    val id: Long,
    val name: String,
    val done: Boolean = false,
    val pending: Boolean = false,
    val success: Boolean = true
)
