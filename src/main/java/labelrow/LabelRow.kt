@file:JvmName("LabelRowKt")

package labelrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.AppText

/** A label at the start and [content] at the end of one row (written plain from its restart lambda, `app.callbacks.ComposeRouterLambda` kind 25). */
@Composable
fun LabelRow(label: String, modifier: Modifier, content: @Composable () -> Unit) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        AppText(label)
        content()
    }
}
