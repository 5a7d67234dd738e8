package formatting

import android.content.Context
import app.ble.coroutines.DateFormats
import java.util.Date

/** A recording's time as the row shows it (written from RecordingComposablesKt): the app's date-and-time format. */
object TimestampFormatter {
    @Suppress("UNUSED_PARAMETER")
    fun format(context: Context, date: Long): String = DateFormats.dateTimeFormat.format(Date(date))
}
