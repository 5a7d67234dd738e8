package utils

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** A time in milliseconds as the device's date and time, written from its caller (the recipe's batch rows). */
fun formatDate(context: Context, timestamp: Long): String =
    DateFormat.getDateFormat(context).format(Date(timestamp)) + " " + DateFormat.getTimeFormat(context).format(Date(timestamp))
