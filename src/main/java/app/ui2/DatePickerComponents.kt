@file:JvmName("DatePickerComponents")

package app.ui2

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * [date] as text; a tap opens the platform's date picker (no later than [maxDate]) and hands the picked day to
 * [onDateSelected]. Written plain from its restart lambda (`app.compose.ComposableArgsLambda` kind 17).
 */
@Composable
fun datePicker(modifier: Modifier, date: Date, maxDate: Date, onDateSelected: (Date) -> Unit) {
    val context = LocalContext.current
    Text(DateFormat.getDateInstance().format(date), modifier.clickable {
        val calendar = Calendar.getInstance().apply { time = date }
        DatePickerDialog(context, { _, year, month, day ->
            onDateSelected(Calendar.getInstance().apply { time = date; set(year, month, day) }.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = maxDate.time
        }.show()
    })
}
