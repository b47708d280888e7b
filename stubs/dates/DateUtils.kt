// Stands in for renamed Ktor date helpers (dates.DateUtils): the GMT zone, and a calendar's moment as a date.
package dates

import java.util.Calendar
import java.util.TimeZone

object DateUtils {
    @JvmField
    val timeZone: TimeZone = TimeZone.getTimeZone("GMT")

    /** The calendar's moment, or timestamp (ms) when given. */
    @JvmStatic
    fun toDate(calendar: Calendar, timestamp: Long?): GmtDate =
        GmtDate(timestamp ?: calendar.timeInMillis)

    class GmtDate(@JvmField val timestamp: Long)
}
