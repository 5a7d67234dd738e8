package app.formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Epoch milliseconds as a local date and time, for the debug screens' answers. */
object TimestampFormatter {
    fun formatTimestamp(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
}
