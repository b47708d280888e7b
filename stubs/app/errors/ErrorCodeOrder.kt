// Stands in for a renamed library helper (app.errors.ErrorCodeOrder): the error codes in the order they were registered.
package app.errors

object ErrorCodeOrder {
    @JvmField
    val codes: MutableList<String> = ArrayList()
}
