// Stands in for a renamed logging-library internal: the time of a line in a date format.
package pattern

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateToken(wrapped: String, format: String) : PatternToken(wrapped) {
    private val dateFormat = SimpleDateFormat(format, Locale.US)

    override fun valueOf(timeMillis: Long, logLevel: Int, tag: String, message: String): String =
        synchronized(dateFormat) { dateFormat.format(Date(timeMillis)) }
}
