/*
 * Shows the rename screen, redrawing its content from the view model's state and turning the
 * NameChanged effect into the onNameChanged callback.
 */
package app.rename

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R
import lifecycle.rememberFlowWithLifecycle

@Composable
fun RenameScreen(
    viewModel: RenameViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onNameChanged: () -> Unit
) {
    val viewState by viewModel.state.collectAsState()
    val effect = rememberFlowWithLifecycle(viewModel.effects)

    // Keyed on the effect flow, so collection restarts only when a new flow instance is returned.
    // Effects other than NameChanged are ignored.
    LaunchedEffect(effect) {
        effect.collect { viewEffect ->
            if (viewEffect == RenameViewEffect.NameChanged) onNameChanged()
        }
    }

    Scaffold(
        topBar = { RenameTopBar(onClose) },
        containerColor = colorResource(R.color.backgroundScreen)
    ) {
        RenameContent(viewModel, viewState)
    }
}
