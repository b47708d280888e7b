// Stands in for a renamed kotlin-reflect consistency report (errors.ErrorReporter): report logs a type whose argument count
// does not match its class's type parameters.
package errors

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun report(descriptor: Any?) {
        Log.w("ErrorReporter", "Type arguments do not match the type parameters of $descriptor")
    }
}
