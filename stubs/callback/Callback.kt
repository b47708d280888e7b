// Stands in for a renamed async HTTP callback (callback.Callback): told the parsed result of a request, or the error that ended it.
package callback

interface Callback {
    fun onCompleted(error: Exception?, result: Any?)
}
