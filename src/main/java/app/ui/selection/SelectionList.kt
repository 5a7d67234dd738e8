@file:JvmName("SelectionList")

package app.ui.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.brewing.ApiConfig

// Written from its restart lambda (app.ui.screens.ScreenLambdaWrapper kind 2): the items by their
// names, the selected one bold; a tap hands the item to callback.

@Composable
fun show(
    modifier: Modifier,
    index: Int,
    items: List<ApiConfig>,
    selected: ApiConfig?,
    callback: (ApiConfig) -> Unit,
) {
    Column(modifier) {
        items.forEach { item ->
            Text(
                item.stringResId?.let { stringResource(it) } ?: item.apiName(),
                Modifier.clickable { callback(item) },
                fontWeight = if (item == selected) FontWeight.Bold else null,
            )
        }
    }
}
