package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jalrezo.masterapp.iap.PaywallReason

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** The paywall inside ComposeLambda2 kind 0's ConstraintLayout: PaywallSheetLambda kind 0 over the view model's state. */
@Composable
fun ConstraintLayoutScope.ConnectCardHost(trigger: MutableState<*>, viewModel: PaywallViewModel, reason: PaywallReason, onClose: () -> Unit) {
    val uiState = remember { mutableStateOf(viewModel.state.value) }
    LaunchedEffect(viewModel) { viewModel.state.collect { uiState.value = it } }
    @Suppress("UNCHECKED_CAST")
    PaywallSheetLambda(trigger as MutableState<Unit>, this, {}, uiState, viewModel, reason, onClose).invoke(currentComposer, 0)
}
