package app.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.brewing.ApiConfig
import app.settings.MeasurementType
import com.jalrezo.masterapp.enums.InstrumentType

// Written from their calls in app/devicestate/ScreenLambda kind 4 (an instrument's setup list; no file holds them).

/** One setup step: its text, with [url] (where the instrument sends its readings) filled in where it has one. */
data class SetupStep(val textResId: Int, val url: String?)

/** What the unit step hands on: the unit the user picked. */
fun interface SetupActions {
    fun onUnitSelected(unit: ApiConfig)
}

/** The instrument's picture and name above its setup steps. */
@Composable
fun ConnectionGateScreen(configuration: InstrumentType) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(configuration.imageResId), null)
        Text(stringResource(configuration.nameStringId))
    }
}

/** Step [index]: the unit the instrument reports [type] in, [unit] marked; a tap hands a unit to [actions]. */
@Composable
fun ConnectionChangeTypeDialog(index: Int, configuration: InstrumentType, type: MeasurementType, unit: ApiConfig, actions: SetupActions) {
    Column {
        Text("$index. ${stringResource(type.title)}")
        for (offered in type.units) {
            Row(Modifier.clickable { actions.onUnitSelected(offered) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = offered == unit, onClick = { actions.onUnitSelected(offered) })
                Text(offered.stringResId?.let { stringResource(it) } ?: offered.apiName())
            }
        }
    }
}

/** Step [number] of the setup. */
@Composable
fun SetupStepItem(number: Int, step: SetupStep) {
    Text("$number. " + if (step.url != null) stringResource(step.textResId, step.url) else stringResource(step.textResId))
}
