/*
 * Shows a text field titled with the color-impression string, holding a fixed dash as its text.
 */
package app.instruments

import android.content.Context
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R

@Composable
fun ColorImpressionContent(context: Context) {
    TextInputField(
        hint = context.getString(R.string.style_color_impression_title),
        text = "-"
    )
}
