/*
 * Shows the add-device screen, drawing whatever state the view model holds and leaving the screen
 * when the view model emits an effect. The back arrow in the top bar calls the view model's
 * onBackClicked, not the onBackClicked callback. The callback runs only from the effect collector,
 * which calls it for every event, whatever the event holds. AddDeviceTopBar is a bare app bar with
 * an empty back button.
 */
package animation

import adddevice.AddDeviceState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R
import lifecycle.rememberFlowWithLifecycle
import topbar.AppTopBarDefaults

@Composable
internal fun AddDeviceScreen(
    viewModel: AddDeviceState = hiltViewModel(),
    onBackClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    val state by viewModel.state.collectAsState()  // what's currently on screen, re-draws when it changes
    val effect = rememberFlowWithLifecycle(viewModel.effect)  // one-off events from the view model
    val context = LocalContext.current
    val instrumentType = viewModel.route.instrumentType

    // Keyed on the effect flow, so collection restarts only if a different flow instance is
    // remembered, not on each recomposition.
    LaunchedEffect(effect) {
        effect.collect { event -> onBackClicked() }
    }

    Scaffold(
        topBar = { AddDeviceTopBar(onBackClicked = viewModel::onBackClicked) },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { paddingValues ->
        AddDeviceContent(
            modifier = Modifier.padding(paddingValues),
            instrumentType = instrumentType,
            state = state,
            viewModel = viewModel,
            context = context,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddDeviceTopBar(onBackClicked: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = { IconButton(onClick = onBackClicked) {} },
        windowInsets = WindowInsets(top = 0.dp),
        colors = AppTopBarDefaults.colors(),
    )
}
