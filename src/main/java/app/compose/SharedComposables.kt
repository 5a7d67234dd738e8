@file:JvmName("SharedComposablesKt")

package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row with a title (written from its one caller, `ComposeTitleAction` kind 0; its own body is in no file). */
@Composable
fun TitleRow(modifier: Modifier = Modifier, title: String) {
    Row(modifier) {
        Text(title)
    }
}
