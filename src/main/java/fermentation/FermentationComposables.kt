@file:JvmName("FermentationComposables")

package fermentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum
import state.PanelState

// Written plain from their restart lambdas (`app.callbacks.ComposeSwitchLambda` kinds 16, 22).

/** The fermentation method's title and description. */
@Composable
fun FermentationSelector(method: FermentationEnum, modifier: Modifier) {
    Column(modifier) {
        Text(method.title)
        Text(method.description)
    }
}

/** The panel's title, and a close button that calls [onClose]. */
@Composable
fun FermentationSheet(state: PanelState, onClose: () -> Unit) {
    Column {
        Text(state.title)
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
