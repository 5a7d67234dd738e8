@file:JvmName("SharedComposablesKt")

package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import app.ui2.LoadingIndicator
import com.jalrezo.masterapp.R

/** A row with a title (written from its one caller, `ComposeTitleAction` kind 0; its own body is in no file). */
@Composable
fun TitleRow(modifier: Modifier = Modifier, title: String) {
    Row(modifier) {
        Text(title)
    }
}

/** A list of items, a tapped one handed to [onItemClick] (written from its restart lambda, `ComposeListAction` kind 0). */
@Composable
fun ItemList(items: List<Any?>, onItemClick: (Any?) -> Unit) {
    Column {
        items.forEach { item -> Text(item.toString(), Modifier.clickable { onItemClick(item) }) }
    }
}

/** A row with an icon that calls [onClick] (written from its restart lambda, `ComposeValueAction` kind 0). */
@Composable
fun IconRow(onClick: () -> Unit, iconResId: Int) {
    Row(Modifier.clickable(onClick = onClick)) {
        Icon(painterResource(iconResId), contentDescription = null)
    }
}

/** A section's header text (written from its restart lambda, `ComposeStringAction` kind 0). */
@Composable
fun SectionHeader(text: String) {
    Text(text)
}

/** An empty space of the modifier's size (written from its restart lambda, `ComposeModifierAction` kind 0). */
@Composable
fun SpacedBox(modifier: Modifier) {
    Spacer(modifier)
}

/** An empty card (written from its restart lambda, `ComposeModifierAction` kind 1). */
@Composable
fun ContentCard(modifier: Modifier) {
    Card(modifier) {}
}

/** An empty list's space (written from its restart lambda, `ComposeIntAction` kind 0). */
@Composable
fun EmptyPlaceholder() {
    Box(Modifier.fillMaxWidth())
}

/** A loading spinner (written from its restart lambda, `ComposeIntAction` kind 1). */
@Composable
fun LoadingPlaceholder() {
    LoadingIndicator()
}

/** The generic error text (written from its restart lambda, `ComposeIntAction` kind 2). */
@Composable
fun ErrorPlaceholder() {
    Text(stringResource(R.string.error))
}
