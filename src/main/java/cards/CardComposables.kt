@file:JvmName("CardComposables")

package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An info card's title and text (written from `app.callbacks.ComposeSwitchLambda` kind 15, which passes one to `InfoCard`). */
class CardState(val title: String, val text: String)

/** The card; a tap calls [onClick] (written plain from its restart lambda, kind 15). */
@Composable
fun InfoCard(state: CardState, onClick: () -> Unit) {
    Card(Modifier.clickable(onClick = onClick)) {
        Column {
            Text(state.title)
            Text(state.text)
        }
    }
}
