package app.tools.brix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem

// Written from their calls in app/devicestate/ScreenLambda kind 8 (the brix-correction tool's inputs; no file holds them).

/** The measured brix. */
@Composable
fun BrixInput(fragment: ToolRefractometerBrixCorrectionFragment) {
    fragment.ToolInputField(ToolRefractometerBrixCorrectionInputItem.brix, fragment.viewModel)
}

/** The wort correction factor. */
@Composable
fun TemperatureInput(fragment: ToolRefractometerBrixCorrectionFragment) {
    fragment.ToolInputField(ToolRefractometerBrixCorrectionInputItem.zalraNexFactor, fragment.viewModel)
}

/** Whether the original gravity is given (it then gets its input). */
@Composable
fun CorrectionSwitch(enabled: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.original_gravity_plato))
        Switch(checked = enabled.value, onCheckedChange = { enabled.value = it })
    }
}

/** The original gravity, in specific gravity while [inSpecificGravity] is on, else in °P; the switch picks. */
@Composable
fun CorrectionInput(inSpecificGravity: MutableState<Boolean>, fragment: ToolRefractometerBrixCorrectionFragment) {
    Column {
        Switch(checked = inSpecificGravity.value, onCheckedChange = { inSpecificGravity.value = it })
        fragment.ToolInputField(
            if (inSpecificGravity.value) ToolRefractometerBrixCorrectionInputItem.originalGravitySG else ToolRefractometerBrixCorrectionInputItem.originalGravityPlato,
            fragment.viewModel,
        )
    }
}
