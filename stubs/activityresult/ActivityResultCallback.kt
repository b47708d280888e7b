// Stands in for the androidx ActivityResultCallback as the tree's activityresult copy calls it: onResult(result).
package activityresult

fun interface ActivityResultCallback<O> {
    fun onResult(result: O)
}
