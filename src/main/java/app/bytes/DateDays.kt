package app.bytes

import java.util.Calendar
import java.util.Date

/** This date moved by [days] calendar days (negative: back), in the default time zone (written from its callers). */
fun Date.addDays(days: Int): Date = Calendar.getInstance().apply {
    time = this@addDays
    add(Calendar.DAY_OF_YEAR, days)
}.time
