// Stands in for the crash reporter's renamed non-fatal report call (common.ErrorReporter): the error goes to the log.
package common

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        Log.e("ErrorReporter", "Non-fatal: $throwable", throwable)
    }
}
