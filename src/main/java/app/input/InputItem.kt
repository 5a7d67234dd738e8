package app.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.tools.measure.ToolViewModel
import com.jalrezo.masterapp.R
import toolkit.ToolInputItem
import toolkit.ToolTab

// Written from their calls in app/devicestate/ScreenLambda kind 3 (a tool tab's inputs; no file holds them).

/** One input of a tool, its text kept in [viewModel]'s value cache; an importable input offers [onImport] with itself. */
@Composable
fun InputItem(item: ToolInputItem, viewModel: ToolViewModel, onImport: (Any?) -> Unit) {
    OutlinedTextField(
        value = viewModel.valueCache[item].orEmpty(),
        onValueChange = { viewModel.valueCache[item] = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(item.titleResId)) },
        singleLine = true,
        trailingIcon = item.importableUnit?.let { { TextButton(onClick = { onImport(item) }) { Text(stringResource(R.string.import_title)) } } },
    )
}

/** The selected tab's description: its title, if it has one, over the text [descriptionTextResId]. */
@Composable
fun DescriptionContainer(tab: MutableState<ToolTab>, descriptionTextResId: Int) {
    Column {
        tab.value.descriptionTitleResId?.let { Text(stringResource(it)) }
        Text(stringResource(descriptionTextResId))
    }
}
