/*
 * Top-bar action slot for the add-batch screen. It shows at most one button, and that button
 * forwards to onSaveClick.
 */
package addbatch.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui2.ButtonComposable
import com.jalrezo.masterapp.R

class BatchAddTopBarActions(
    val showSave: Boolean,
    val isEditing: Boolean,
    val onSaveClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Nothing is rendered when showSave is false. Otherwise the label is general_save while
        // editing and create when not.
        if (showSave) {
            ButtonComposable(
                text =
                    stringResource(
                        if (isEditing) R.string.general_save else R.string.create,
                    ),
                onClick = onSaveClick,
            )
        }
    }
}
