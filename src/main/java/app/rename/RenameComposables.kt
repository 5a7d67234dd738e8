package app.rename

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import app.callbacks.LambdaDispatcher
import app.ui2.Button
import com.jalrezo.masterapp.R

// The rename screen's state, events, effects and parts, written from their callers (RenameViewModel,
// RenameScreen, RenameEffectCollector).

/** The name being typed. */
data class RenameViewState(val name: String) {
    companion object {
        val INITIAL = RenameViewState("")
    }
}

/** An event is the next state itself: the view model's reducer passes it through unchanged. */
typealias RenameViewEvent = RenameViewState

sealed class RenameViewEffect {
    /** The data source reported the name changed. */
    object NameChanged : RenameViewEffect()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RenameTopBar(onClose: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.account_full_name_header)) },
        navigationIcon = {
            IconButton(onClick = onClose) { Icon(painterResource(R.drawable.ic_baseline_close), contentDescription = null) }
        }
    )
}

/** The name field and Save, which runs the rename with the typed name (LambdaDispatcher kind 6, RenameEffectCollector). */
@Composable
fun RenameContent(viewModel: RenameViewModel, viewState: RenameViewState) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(
            value = viewState.name,
            onValueChange = { viewModel.sendEvent(viewState.copy(name = it)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        // LambdaDispatcher kind 6 runs the rename of a typed name.
        Button(stringResource(R.string.save_button_title), enabled = viewState.name.isNotBlank()) {
            LambdaDispatcher(6, viewModel, mutableStateOf<Any?>(viewState)).invoke(null)
        }
    }
}
