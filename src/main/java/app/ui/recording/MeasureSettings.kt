/*
 * Builds the rows of a measurement-entry card: sugar reading inputs in Brix, a selected unit or a
 * type-specific value, a temperature input, an alcohol-correction switch, a segmented sugar-unit
 * selector and a date/time picker. showMeasurementCard chooses which rows appear from the active
 * measurement's type, whether its refractometer unit supports alcohol correction, whether the app
 * offers sugar-unit selection, and whether the recording already holds a measured Brix. Each text
 * field writes its raw text into a MutableState owned by the view model and then calls the
 * matching view-model handler with the selected recording's reading. Editing is enabled or
 * disabled through the view model's isNullOrHasValue. Date and time picks are written back into
 * one shared MutableState<Date>.
 */
package app.ui.recording

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cards.CardDimens
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import components.FormConstants
import app.ui2.HeaderLabel
import app.ui2.PlaceholderTextField
import datepicker.DateSelectionDialog
import app.ble.coroutines.DateFormats
import app.measure4.SugarUnit
import modifiers.inputFieldFrame
import app.brewing.project.ProjectData as GravityReading
import com.jalrezo.masterapp.enums.TemperatureUnit
import config.hasSugarUnitSelection
import components.FillSpacer
import app.ui2.TextStyleConfig as LabelStyle
import app.ui2.TextType
import timepicker.TimeSelectionDialog
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The switch's checked state is read from viewModel.alcoholCorrected and is not written here, so a
 * toggle only shows once onAlcoholCorrectionChanged updates that state.
 */
@Composable
fun showWortAlcoholCorrection(scope: AdditionalValuesScreenScope) {
    val correctAlc = scope.viewModel.alcoholCorrected.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.form_element_height))
            .padding(horizontal = FormConstants.horizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HeaderLabel(
            text = stringResource(R.string.wort_and_alcohol_corrected),
            modifier = Modifier.weight(1f)
        )
        val recording = scope.viewModel.selectedRecording.value
        // Enabled is decided by isNullOrHasValue on the selected recording's reading, which
        // receives null when no recording is selected.
        Switch(
            checked = correctAlc,
            onCheckedChange = { scope.viewModel.onAlcoholCorrectionChanged(it) },
            modifier = Modifier.padding(start = 8.dp),
            enabled = scope.viewModel.isNullOrHasValue(recording?.reading),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(R.color.attention100),
                checkedTrackColor = MaterialTheme.colorScheme.primary,
                uncheckedThumbColor = colorResource(R.color.backgroundProgressBar),
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * The label uses the generic Brix name when there is no reading or the reading has no
 * measuredBrix, and the measured-Brix label otherwise.
 */
@Composable
fun showBrixInput(scope: AdditionalValuesScreenScope) {
    val recording = scope.viewModel.selectedRecording.value
    val m = recording?.reading
    val label = stringResource(
        if (m?.measuredBrix == null) R.string.measurement_units_brix_full_name else R.string.recording_detail_measured_brix
    )
    // brixInput is the view model's own state and is passed straight to the field, so typed text
    // lives in the view model and not in this composable.
    val brixString = scope.viewModel.brixInput
    with(scope.viewModel) {
        val activeInput = isNullOrHasValue(m)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormConstants.verticalPadding)
                .padding(horizontal = FormConstants.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            HeaderLabel(label, style = LabelStyle(type = TextType.primary))
            FillSpacer()
            // onValueChange stores the new text before calling onBrixEntered, so a handler that
            // reads brixInput sees the updated text.
            PlaceholderTextField(
                text = brixString,
                enabled = activeInput,
                placeholder = "0",
                style = LabelStyle(type = TextType.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onValueChange = { brixString.value = it; scope.viewModel.onBrixEntered(m) }
            )
        }
    }
}

/**
 * Offers two segments: Brix and Plato when unit is platoByND, and Brix and specific gravity for
 * any other unit. For example, with platoByND and selectedUnit.value == plato, the second segment
 * gets the item background and Brix stays transparent.
 */
@Composable
fun showUnitSelector(selectedUnit: MutableState<SugarUnit>, unit: UnitEnum) {
    val units: List<SugarUnit> =
        if (unit == UnitEnum.platoByND) listOf(SugarUnit.brix, SugarUnit.plato) else listOf(
            SugarUnit.brix, SugarUnit.specificGravity
        )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 10.dp)
            .background(colorResource(R.color.backgroundSegmentedControl), CircleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (u in units) {
            // The when has no else branch, so adding a SugarUnit case stops this from compiling
            // until a label is added here.
            val labelId = when (u) {
                SugarUnit.brix -> R.string.brix
                SugarUnit.plato -> R.string.plato
                SugarUnit.specificGravity -> R.string.specific_gravity
            }
            // clickable comes first in the chain, so the whole weighted cell including its 2 dp
            // padding is tappable. The highlight is drawn inside that padding. wrapContentHeight
            // centres the text vertically within the 32 dp cell.
            HeaderLabel(
                text = stringResource(labelId),
                modifier = Modifier
                    .clickable { selectedUnit.value = u }
                    .height(32.dp)
                    .weight(1f)
                    .padding(2.dp)
                    .background(
                        colorResource(
                            if (selectedUnit.value == u) R.color.backgroundSegmentedControlItem else android.R.color.transparent
                        ),
                        CircleShape
                    )
                    .wrapContentHeight(),
                style = LabelStyle(textAlign = TextAlign.Center)
            )
        }
    }
}


/**
 * Shows the date and the time as two tappable fields, each opening its own dialog. Picks are
 * written back into dateState, and when both flags are set only one dialog is shown at a time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDateTime(dateState: MutableState<Date>, enabled: Boolean) {
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    // The picker state is remembered, but selectedDateMillis is overwritten on every
    // recomposition, so the dialog always opens on the current dateState.
    val datePickerState = rememberDatePickerState()
    // the date picker works on UTC based millis
    datePickerState.selectedDateMillis = dateState.value.time + TimeZone.getDefault().getOffset(dateState.value.time)
    // The time picker follows the device's 12- or 24-hour setting.
    val is24Hour = DateFormat.is24HourFormat(LocalContext.current)
    val timePickerState = rememberTimePickerState(is24Hour = is24Hour)
    // set once a time of day was picked, so that a later date pick keeps it
    val timeChosen = remember { mutableStateOf(false) }
    // A date pick rebuilds dateState from the picker's millis, which replaces the stored time of
    // day. Once a time has been chosen, this reapplies that hour and minute. For example, after
    // choosing 14:30 and then a new date, the result is the new date at 14:30. Until a time is
    // chosen, the flag stops the time picker's initial hour and minute from overwriting the stored
    // time.
    val keepPickedTime: () -> Unit = {
        if (timeChosen.value) {
            val calendar = Calendar.getInstance()
            calendar.time = dateState.value
            calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            calendar.set(Calendar.MINUTE, timePickerState.minute)
            dateState.value = calendar.time
        }
    }
    // Unlike keepPickedTime, this always applies the picker's hour and minute and sets timeChosen.
    // Calendar.set leaves the seconds and milliseconds of dateState unchanged.
    val applyPickedTime: () -> Unit = {
        val calendar = Calendar.getInstance()
        calendar.time = dateState.value
        calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
        calendar.set(Calendar.MINUTE, timePickerState.minute)
        dateState.value = calendar.time
        timeChosen.value = true
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = FormConstants.horizontalPadding, vertical = FormConstants.verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HeaderLabel(stringResource(R.string.date_and_time))
        FillSpacer()
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date label uses DateFormats.dateFormat and the time label uses
            // DateFormats.timeFormat, both applied to the same instant.
            val dateString = DateFormats.dateFormat.format(Date(dateState.value.time))
            HeaderLabel(
                dateString,
                modifier = Modifier
                    .clickable(enabled = enabled) { showDatePicker.value = true }
                    .inputFieldFrame()
            )
            val timeString = DateFormats.timeFormat.format(dateState.value)
            HeaderLabel(
                timeString,
                modifier = Modifier
                    .clickable(enabled = enabled) { showTimePicker.value = true }
                    .inputFieldFrame()
            )
        }
        // Because of the else-if, the date dialog wins when both flags are set. showTimePicker
        // stays true, so the time dialog appears after the date dialog closes. A confirm with null
        // millis leaves the date unchanged but still runs keepPickedTime.
        if (showDatePicker.value) {
            DateSelectionDialog(
                state = datePickerState,
                onConfirm = { selectedMillis ->
                    showDatePicker.value = false
                    if (selectedMillis != null) {
                        // This removes the zone offset, including daylight saving time, that was
                        // added before the picker was filled. With
                        // an offset of +3,600,000 ms a stored instant T is shown as T + 3,600,000
                        // and comes back as T.
                        dateState.value = Date(selectedMillis - TimeZone.getDefault().getOffset(selectedMillis))
                    }
                    keepPickedTime()
                },
                onDismiss = { showDatePicker.value = false }
            )
        } else if (showTimePicker.value) {
            // This dialog has only a dismiss callback, so the picked hour and minute are written
            // to dateState whenever that callback runs, and timeChosen becomes true.
            TimeSelectionDialog(
                state = timePickerState,
                onDismiss = {
                    showTimePicker.value = false
                    applyPickedTime()
                }
            )
        }
    }
}


/**
 * Renders nothing when there is no active measurement. For example, take a refractometer whose
 * unit supports alcohol correction, with sugar-unit selection on, no measuredBrix and sugarUnit
 * plato. The card then shows the unit selector, the unit input and the correction switch, followed
 * by temperature and date/time.
 */
@Composable
fun AdditionalValuesScreenScope.showMeasurementCard(recording: GravityReading?) {

    val measureUnits = viewModel.measureUnitsFactory
    val measureVM = viewModel.activeMeasurement.value
    if (measureVM == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardDimens.cornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        val type = measureVM.project.measureType

        // Support for alcohol correction is read from the unit object that createForMeasureType
        // builds for this measure type.
        if (type == MeasureType.refractometer &&
            measureUnits.createForMeasureType(type).supportsAlcoholCorrection
        ) {
            // The type check repeats the outer condition, so within this branch only
            // hasSugarUnitSelection decides which layout is used.
            if (measureVM.project.measureType == MeasureType.refractometer &&
                JalreZoApp.currentApp.hasSugarUnitSelection
            ) {
                // A recording that already has a measured Brix gets only the Brix row, with no
                // unit selector and no correction switch.
                if (recording?.measuredBrix != null) {
                    showBrixInput(this@showMeasurementCard)
                    FormConstants.Divider()
                } else {
                    // The selector's unit pair comes from the stored refractometer unit, and the
                    // choice is kept in viewModel.sugarUnit. That choice drives the when below on
                    // the next recomposition.
                    showUnitSelector(viewModel.sugarUnit, viewModel.dataStoreRepository.getUnit(MeasureType.refractometer))
                    FormConstants.Divider()
                    when (viewModel.sugarUnit.value) {
                        SugarUnit.brix -> {
                            showBrixInput(this@showMeasurementCard)
                            FormConstants.Divider()
                        }

                        SugarUnit.plato, SugarUnit.specificGravity -> {
                            showUnitInput(this@showMeasurementCard)
                            FormConstants.Divider()
                            showWortAlcoholCorrection(this@showMeasurementCard)
                            FormConstants.Divider()
                        }
                    }
                }
            } else {
                // Without sugar-unit selection, Brix is always entered directly. The correction
                // switch is offered only while the recording has no measured Brix.
                showBrixInput(this@showMeasurementCard)
                FormConstants.Divider()
                if (recording?.measuredBrix == null) {
                    showWortAlcoholCorrection(this@showMeasurementCard)
                    FormConstants.Divider()
                }
            }
        } else {
            // Measure types other than a refractometer with alcohol-correction support use the
            // generic single-value row.
            showValueInput(this@showMeasurementCard)
            FormConstants.Divider()
        }
        showTemperatureInput(this@showMeasurementCard)
        FormConstants.Divider()
        // Unlike the input rows, which pass only the reading, the date row's enabled flag is
        // checked against the whole recording.
        showDateTime(viewModel.measurementDate, viewModel.isNullOrHasValue(recording))
    }

}

/**
 * The label comes from the default unit object built for the stored refractometer unit, and its
 * text is resolved with MasterApp.appContext rather than the composition's context. Text is stored
 * in unitInput, then onUnitValueEntered runs with the reading.
 */
@Composable
fun showUnitInput(scope: AdditionalValuesScreenScope) {

    val viewModel = scope.viewModel
    val recording = viewModel.selectedRecording.value
    val m = recording?.reading
    val unit = scope.viewModel.measureUnitsFactory.createDefault(viewModel.dataStoreRepository.getUnit(MeasureType.refractometer))
    val unitTitle = unit.readableForSettingsView(MasterApp.appContext)
    with(viewModel) {
        val activeInput = isNullOrHasValue(m)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormConstants.verticalPadding)
                .padding(horizontal = FormConstants.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            HeaderLabel(unitTitle, style = LabelStyle(type = TextType.primary))
            FillSpacer()
            PlaceholderTextField(
                text = this@with.unitInput,
                enabled = activeInput,
                placeholder = "0",
                style = LabelStyle(type = TextType.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onValueChange = { unitInput.value = it; scope.viewModel.onUnitValueEntered(m) }
            )
        }
    }
}

/**
 * The unit comes from collecting alcoholFlow with an initial value of null, so the row stays empty
 * until the flow emits. The cast expects the flow's values to be TemperatureUnit or null. Text
 * goes into temperatureInput before onTemperatureEntered runs.
 */
@Composable
fun showTemperatureInput(scope: AdditionalValuesScreenScope) {

    val viewModel = scope.viewModel
    val recording = viewModel.selectedRecording.value
    val m = recording?.reading
    val temperatureUnit = viewModel.dataStoreRepository.alcoholFlow.collectAsState(initial = null).value as TemperatureUnit?
    if (temperatureUnit == null) return
    val context = LocalContext.current
    val unitTitle = temperatureUnit.temperatureIncludingUnit(context)
    with(viewModel) {
        val activeInput = isNullOrHasValue(m)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FormConstants.verticalPadding)
                .padding(horizontal = FormConstants.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            HeaderLabel(unitTitle, style = LabelStyle(type = TextType.primary))
            FillSpacer()
            PlaceholderTextField(
                text = this@with.temperatureInput,
                enabled = activeInput,
                placeholder = "0",
                style = LabelStyle(type = TextType.input, textAlign = TextAlign.End),
                keyboardType = KeyboardType.Decimal,
                onValueChange = { temperatureInput.value = it; scope.viewModel.onTemperatureEntered(m) }
            )
        }
    }
}

/**
 * Renders nothing without an active measurement. The label comes from the stored unit for the
 * measurement's type via getUnitFor and the factory's default unit. Text goes into valueInput
 * before onValueEntered runs with the reading.
 */
@Composable
fun showValueInput(scope: AdditionalValuesScreenScope)
{
    val viewModel = scope.viewModel
    val mea = viewModel.activeMeasurement.value
    if ( mea == null) return
    val recording = viewModel.selectedRecording.value
    val m = recording?.reading
    val unit = scope.viewModel.dataStoreRepository.getUnitFor(mea.project.measureType)
    val unitTitle = viewModel.measureUnitsFactory.createDefault(unit).readableForSettingsView(LocalContext.current)
        with(viewModel){
            val activeInput = isNullOrHasValue(m)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = FormConstants.verticalPadding)
                    .padding(horizontal = FormConstants.horizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                HeaderLabel(unitTitle, style = LabelStyle(type = TextType.primary))
                FillSpacer()
                PlaceholderTextField(
                    text = this@with.valueInput,
                    enabled = activeInput,
                    placeholder = "0",
                    style = LabelStyle(type = TextType.input, textAlign = TextAlign.End),
                    keyboardType = KeyboardType.Decimal,
                    onValueChange = { valueInput.value = it; scope.viewModel.onValueEntered(m) }
                )
            }
    }
}
