/*
 * Hosts the correction screen. It hands the project id to the view model once, then lays out a top
 * bar with a close button and the content area inside a Scaffold. The same onClose callback
 * reaches both the bar's icon and the content.
 */
package zalranex.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalrezo.masterapp.R
import java.util.UUID
import theme.topBarColors as appTopBarColors

@Composable
fun showZalraNexScreen(
    projectId: UUID, viewModel: ZalraNexViewModel = hiltViewModel(),
    onClose: () -> Unit,

    ) {
    // Keyed on Unit, this runs when the screen enters composition rather than on every
    // recomposition, so the id that feeds the view model's project lookup is written on first
    // display.
    LaunchedEffect(Unit) {
        viewModel.projectIdInput.value = projectId
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    Scaffold(
        topBar = { showZalraNexTopBar(onClose) }, containerColor = colorResource(id = R.color.backgroundScreen)
    ) { innerPadding ->
        ZalraNexContent(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            onClose = onClose,
            innerPadding = innerPadding
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showZalraNexTopBar(onClose: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(id = R.string.wort_correction)) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                // A null content description leaves the close icon without a label for
                // accessibility services.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopBarColors()
    )
}
