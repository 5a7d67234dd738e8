package app.ui.recording

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.LabelEntity
import app.measure4.ProjectMeasureViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import components.AppText
import config.current

// Written from the callers in AdditionalValuesScreen.kt, CancelButton/ChangeButton and valueItem: the
// additional values' dialogs and the names they show.

/** The free tier's limit notice of the add button (addTypeButton): the free limit and an OK button. */
@Composable
fun limitInfoContent(showLimitInfo: MutableState<Boolean>) {
    Column(
        Modifier.background(colorResource(R.color.backgroundCustomCardView)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText(stringResource(R.string.additional_value_limit_info, JalreZoApp.current().appConfig.maxFreeCustomValues))
        TextButton(onClick = { showLimitInfo.value = false }, modifier = Modifier.align(Alignment.End)) {
            AppText(stringResource(R.string.positive_button_title))
        }
    }
}

/**
 * The add dialog (valueInputDialog): the app's kinds of additional values not stored yet, picked from a
 * menu; Save stores the picked kind, so the form shows a value row for it.
 */
@Composable
fun addValueDialogContent(
    selectedType: MutableState<RecordingCustomValueDefaultType?>,
    showTypeMenu: MutableState<Boolean>,
    showInputDialog: MutableState<Boolean>,
    host: AdditionalValuesScreenScope,
) {
    val context = LocalContext.current
    val stored = host.viewModel.allValuesLiveData.observeAsState().value.orEmpty().mapNotNull { it.defaultType }
    val types = JalreZoApp.current().appConfig.supportedRecordingCustomValues - stored.toSet()
    Column(
        Modifier.background(colorResource(R.color.backgroundCustomCardView)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText(stringResource(R.string.add_type_button_title))
        Row(Modifier.fillMaxWidth().clickable { showTypeMenu.value = true }) {
            AppText(selectedType.value?.title(context, null) ?: stringResource(R.string.additional_value_pick_type))
            DropdownMenu(expanded = showTypeMenu.value, onDismissRequest = { showTypeMenu.value = false }) {
                types.forEach { type ->
                    DropdownMenuItem(text = { Text(type.title(context, null)) }, onClick = {
                        selectedType.value = type
                        showTypeMenu.value = false
                    })
                }
            }
        }
        Row(Modifier.align(Alignment.End)) {
            TextButton(onClick = {
                showInputDialog.value = false
                selectedType.value = null
            }) { AppText(stringResource(R.string.general_cancel)) }
            TextButton(enabled = selectedType.value != null, onClick = {
                selectedType.value?.let { host.viewModel.addAdditionalValueType(it) }
                showInputDialog.value = false
                selectedType.value = null
            }) { AppText(stringResource(R.string.general_save)) }
        }
    }
}

/** The name a value row shows: the default kind's (pressure with the unit picked), else the user's own name. */
fun LabelEntity.title(context: Context, pressureUnit: PressureUnit?): String =
    defaultType?.title(context, pressureUnit) ?: name ?: apiName

fun RecordingCustomValueDefaultType.title(context: Context, pressureUnit: PressureUnit?): String = when (this) {
    RecordingCustomValueDefaultType.phValue -> context.getString(R.string.additional_value_ph_title)
    RecordingCustomValueDefaultType.pressureBar -> context.getString(R.string.additional_value_pressure_title, (pressureUnit ?: PressureUnit.bar).name)
    RecordingCustomValueDefaultType.totalAcid -> context.getString(R.string.additional_value_total_acid_title)
    RecordingCustomValueDefaultType.residualSugar -> context.getString(R.string.additional_value_residual_sugar_title)
    RecordingCustomValueDefaultType.alcohol -> context.getString(R.string.additional_value_alcohol_title)
    RecordingCustomValueDefaultType.brixCorrectedPlato -> context.getString(R.string.additional_value_brix_corrected_plato_title)
    RecordingCustomValueDefaultType.brixCorrectedSG -> context.getString(R.string.additional_value_brix_corrected_sg_title)
}

/** The app's default kinds can't be deleted (LabelEntity.isDeletable holds for the user's own kinds only). */
val RecordingCustomValueDefaultType.deletable: Boolean get() = false

/**
 * The label conflict alert's buttons (ChangeButton kind 1, CancelButton kind 2; the saver raises
 * showLabelConflict): both close the alert; Change also drops the picked label, so the next save keeps
 * the recording's gravity link.
 */
class AdditionalValue2(private val scope: AdditionalValuesScreenScope, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel: ProjectMeasureViewModel = scope.viewModel
        if (kind == 1) viewModel.selectedLabel.value = null
        viewModel.showLabelConflict.value = false
    }
}
