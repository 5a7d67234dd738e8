/*
 * Shows the avatar screen: it collects the view model's state, registers an image picker whose
 * result goes to onPickerResult, and calls onFinish when the effect flow emits. The close icon in
 * the top bar calls onClose. The body is handed to AvatarSheetContent together with the picker
 * launcher and the state.
 */
package app.profile.avatar

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.colorResource
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R

@Composable
fun AvatarScreen(
    viewModel: ScreenViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onFinish: () -> Unit,
) {
    // Reading state.value in the content makes it recompose whenever the view model's state
    // changes.
    val state = viewModel.state.collectAsState()

    val effect = viewModel.effect

    // GetContent hands back a nullable Uri, which is null when the user cancels, and it is passed
    // on unchanged.
    val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
        viewModel.onPickerResult(result)
    }

    val onAddPicture = { pickerLauncher.launch("image/*") }

    // The emitted value is never inspected, so any effect on this flow ends the screen through
    // onFinish.
    LaunchedEffect(effect) {
        effect.collect { onFinish() }
    }

    Scaffold(
        topBar = {
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { paddingValues ->
        AvatarSheetContent(viewModel, onAddPicture, pickerLauncher, state, paddingValues)
    }
}
