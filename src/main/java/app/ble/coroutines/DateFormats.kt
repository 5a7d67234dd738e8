/*
 * Holds shared date and time patterns, most bound to the device locale when the object is first
 * used, and turns epoch milliseconds into a timestamp string.
 */
package app.ble.coroutines

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    /**
     * Fixed to the US locale so the string does not vary by device; SSSS pads milliseconds to four
     * digits, e.g. 45 ms gives 0045.
     */
    val timestampFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS", Locale.US)
    val dayMonthFormat =
        SimpleDateFormat("dd. MMMM", Locale.getDefault())
    val dateFormat =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())
    val shortDateFormat =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val timeWithSecondsFormat =
        SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val timeFormat =
        SimpleDateFormat("HH:mm", Locale.getDefault())
    val abbreviatedDayMonthFormat =
        SimpleDateFormat("dd. MMM.", Locale.getDefault())
    val dayMonthYearFormat =
        SimpleDateFormat("dd. MMM. yyyy", Locale.getDefault())

    /**
     * Reads the argument as epoch milliseconds, formatted in the default time zone.
     */
    fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        return timestampFormat.format(date)
    }
}
