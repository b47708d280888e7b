package app.util

import reporting.ErrorReport

/** "ClassName#hashCode.method: message" for [owner]. */
fun getLog(owner: Any, method: String, message: String = "Invoked"): String =
    ErrorReport.format(owner, method, message)
