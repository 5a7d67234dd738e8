package app.fermentation

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.brewing.project.ProjectWithData
import com.jalrezo.masterapp.R

/**
 * The loaded batch's fermentation figures (written from its caller, addbatch's BatchDetailContent kind 1): ABV and
 * attenuation, each opening its explanation dialog ([abvDialogVisible], [attenuationDialogVisible]).
 */
@Composable
fun FermentationControls(
    modifier: Modifier?,
    project: MutableState<ProjectWithData?>,
    abvDialogVisible: MutableState<Boolean>,
    attenuationDialogVisible: MutableState<Boolean>
) {
    project.value ?: return
    Row(modifier ?: Modifier) {
        TextButton(onClick = { abvDialogVisible.value = true }) { Text(stringResource(R.string.abv)) }
        TextButton(onClick = { attenuationDialogVisible.value = true }) { Text(stringResource(R.string.attenuation)) }
    }
}
