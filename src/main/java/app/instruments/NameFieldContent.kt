/*
 * Shows a text field titled with the name string and filled with the instrument's current name.
 */
package app.instruments

import android.content.Context
import androidx.compose.runtime.Composable
import app.brewing.project.Device2
import com.jalrezo.masterapp.R

@Composable
fun NameFieldContent(
    context: Context,
    instrument: Device2
) {
    TextInputField(
        hint = context.getString(R.string.name),
        text = instrument.name
    )
}
