package app.dates

import java.util.Calendar
import java.util.Date

/** Date arithmetic (written from its caller, FermentationSeriesCoroutine's time window). */
object DateUtils {
    /** [date] moved by [days] calendar days (negative goes back); the date passed is not changed. */
    @JvmStatic
    fun addDays(date: Date, days: Int): Date = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_YEAR, days) }.time
}
