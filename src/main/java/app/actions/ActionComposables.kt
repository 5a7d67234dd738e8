@file:JvmName("ActionComposablesKt")

package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.items.ActionItem
import dimens.Spacing

/**
 * An action's row: its title; a tap runs [onClick]. Written in its plainest form from its restart lambda
 * (promotion/ScreenContentLambda's default kind); its first-commit body is in no file.
 */
@Composable
fun ActionRow(item: ActionItem, onClick: () -> Unit = {}) {
    Text(item.title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Spacing.standard))
}
