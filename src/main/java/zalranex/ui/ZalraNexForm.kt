/*
 * Shows an editable correction-factor field and a save button, both driven by ZalraNexViewModel.
 * Typing goes through a ZalraNexCallback, and the field always displays viewModel.correctionText.
 * Saving builds a liveData that collects UpdateProjectContinuation, observes it on the given
 * lifecycle owner and calls onClose only once a SUCCESS status arrives.
 */
package zalranex.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import app.result.ResultState
import com.jalrezo.masterapp.R

/**
 * Written from its caller (showZalraNexScreen): the batch's wort correction factor, as the view model
 * fills it in, typed over through ZalraNexCallback; saving stores it on the batch
 * (UpdateProjectContinuation) and closes the screen once stored.
 */
@Composable
fun ZalraNexContent(viewModel: ZalraNexViewModel, lifecycleOwner: LifecycleOwner, onClose: () -> Unit, innerPadding: PaddingValues) {
    // Keyed on viewModel, so the same callback survives recompositions and a new one is made only
    // when a different view model is passed.
    val onValueChange = remember(viewModel) { ZalraNexCallback(viewModel, 0) }
    // The scaffold's inner padding is applied first, so the 16 dp margin sits inside the area the
    // bars leave free.
    Column(modifier = Modifier.padding(innerPadding).padding(16.dp)) {
        OutlinedTextField(
            value = viewModel.correctionText.value,
            onValueChange = { onValueChange(it) },
            label = { Text(stringResource(R.string.wort_correction_factor)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = {
                liveData { UpdateProjectContinuation(viewModel).collect(this) }.observe(lifecycleOwner) {
                    if (it.status == ResultState.Status.SUCCESS) onClose()
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.save_button_title))
        }
    }
}
