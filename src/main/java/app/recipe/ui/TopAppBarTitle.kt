/*
 * Shows the app bar action button, labelled save when editing and create otherwise, enabled only
 * when saveEnabled is true, and calling onSave.
 */
package app.recipe.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.ButtonComposable
import com.jalrezo.masterapp.R

@Composable
fun RowScope.TopAppBarTitle(
    isEdit: Boolean,
    saveEnabled: Boolean,
    onSave: () -> Unit
) {
    ButtonComposable(
        text = stringResource(if (isEdit) R.string.general_save else R.string.create),
        enabled = saveEnabled,
        onClick = onSave
    )
}
