/*
 * Builds calendars marking today's start and end, converts between dates, epoch milliseconds and
 * strings, and picks time patterns from the user's saved time-format setting. Formatting and
 * parsing failures are logged and turned into an empty string or 0.
 */
package welratec.flion.extra

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtility {
    /**
     * Hour, minute, second and millisecond are cleared.
     */
    fun getFromDate(): Calendar {
        // Keeps today's date in the default time zone and clears the time of day, giving the first
        // millisecond of today.
        val fromDate = Calendar.getInstance()
        fromDate[Calendar.HOUR_OF_DAY] = 0
        fromDate[Calendar.MINUTE] = 0
        fromDate[Calendar.SECOND] = 0
        fromDate[Calendar.MILLISECOND] = 0
        return fromDate
    }

    fun getToDate(): Calendar {
        var toDate = Calendar.getInstance()
        // Both calendars are taken moments apart, so the dates match unless midnight passes
        // between the calls; only then does toDate become 23:59:59.
        if (getFormatDate("dd-MM-yyyy", Calendar.getInstance().time)
                .equals(getFormatDate("dd-MM-yyyy", toDate.time), ignoreCase = true)
        ) {
            toDate = Calendar.getInstance()
        } else {
            toDate[Calendar.HOUR_OF_DAY] = 23
            toDate[Calendar.MINUTE] = 59
            toDate[Calendar.SECOND] = 59
        }
        return toDate
    }

    fun getFormatDate(dateFormat: String, date: Date?): String {
        // The pattern is parsed outside the try, so a bad pattern throws to the caller; a null
        // date fails at !! and yields "".
        val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return try {
            sdf.format(date!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    fun getFormatDate(dateFormat: String, millis: Long?): String {
        val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return try {
            sdf.format(Date(millis!!))
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    fun getFormattedDateMillis(dateTime: String): Long {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // A string that cannot be parsed as dd-MM-yyyy returns 0.
        return try {
            val date = simpleDateFormat.parse(dateTime)
            date.time
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        }
    }

    fun getTimeFormat(helper: SessionHelper) : String {
        // Any setting containing "12" picks "hh:mm:a", unlike the "h:mm a" of getUserTimeFormate.
        return if (helper.userTimeFormat.contains("12", ignoreCase = true)) "hh:mm:a"
        else "HH:mm"
    }

    fun isUserTime24HourFormate(helper: SessionHelper) : Boolean {
        return helper.userTimeFormat.equals("24 hour", ignoreCase = true)
    }

    fun getUserTimeFormate(is24HourFormate : Boolean) : String {
        return if (is24HourFormate) "HH:mm"
        else "h:mm a"
    }
}
