@file:JvmName("StyleListScreens")

package stylelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.data.model.local.Style

/** The styles of a list, the chosen one first (written from `app.callbacks.ComposeSwitchLambda` kind 24, which passes one). */
class StyleSelection(val styles: List<Style>)

/** The styles by name; a tap on one calls [onClick] (written plain from its restart lambda, kind 24). */
@Composable
fun StyleListContent(selection: StyleSelection, onClick: () -> Unit) {
    Column {
        for (style in selection.styles) Text(style.name, Modifier.clickable(onClick = onClick))
    }
}
