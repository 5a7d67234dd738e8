/*
 * Backs a screen where one measurement is typed into a project by hand and saved. setupUI must run
 * first: it fixes the project id, measure type, unit labels, a default temperature and the current
 * date and time, and updateDateText formats that date for display. Each change to value, and each
 * toggle of wortCorrected or alcoholCorrected, which re-assigns value, recomputes the wort
 * corrected value shown beside the input from the project's or the preferences' factors.
 * onAddMeasurementClicked validates the text, converts it into a ProjectData, inserts it on the io
 * context and posts the record to addValue.
 */
package com.jalrezo.masterapp.projects.add_value.viewmodels

import android.content.Context

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil

import java.text.DecimalFormatSymbols
import java.util.Calendar

import kotlinx.coroutines.launch

class AddValueViewModel : SortingViewModel() {

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// project /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    var projectId = 0
    /**
     * The liveData block runs when the LiveData is first observed and reads projectId only then,
     * so setupUI must set projectId before anything observes project; later changes to projectId
     * do not query again.
     */
    val project: LiveData<ProjectWithData?> = liveData(io) {
        emitSource(projectId.run {
            RoomDB.Project.getWithDataLive(id = this)
        })
    }


    /**
     * Gets the inserted record through postValue, because it is set from the background coroutine
     * in onAddMeasurementClicked.
     */
    val addValue = MutableLiveData<ProjectData>()

    // Set once a save has started; the screen closes after the record is added.
    private var isSaving = false

    @get:Bindable
    var unitSupportsZalraNex = false
        set(value) {
            field = value
            notifyPropertyChanged(85)
        }

    /**
     * Date and time parts set by setupUI from the current time, then read by updateDateText and by
     * onAddMeasurementClicked; reading calendar before setupUI throws, since it is lateinit.
     */
    var day = 0
    // month is 1-based
    var month = 0
    var year = 0
    var hour = 0
    var minute = 0
    lateinit var calendar: Calendar


    //////////////////////////////////////////////////////////////////////////////
    //////////////////////// initial data ////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    var valueUnit = ObservableField("")
    var temperatureUnit = ObservableField("")
    var dateText = ObservableField("")

    /**
     * Stays none until setupUI assigns the type passed by the caller.
     */
    var measureType: MeasureType = MeasureType.none


    //////////////////////////////////////////////////////////////////////////////
    //////////////////////// liststener value ////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    private var _value = ""
    private var _temperature = ""

    // Stores the entered value and refreshes the wort corrected value shown for it;
    // with an original gravity in the project, that value is recalculated against it.
    var value: String
        get() = _value
        set(value) {
            val currentMeasurementUnit = MeasureUnitsFactory.getCurrentMeasurementUnit(measureType)
            // The text is stored unchanged, comma included, so isInputValid and the save step
            // parse the same text the user sees.
            _value = value
            // A comma becomes a dot so "12,5" parses as 12.5; text that does not parse leaves
            // wortCorrectedValue as it was, but bindings are still notified.
            value.replace(',', '.').toDoubleOrNull()?.let { doubleValue ->
                val zalraNexFactor = project.value?.project?.zalraNexFactor
                    ?: SharedPreferencesUtil.zalraNexFactor
                // Only a value entered as neither wort nor alcohol corrected goes through
                // wortCorrectedValue; a value already flagged as corrected is used as typed.
                var result = if (!wortCorrected && !alcoholCorrected)
                    currentMeasurementUnit.wortCorrectedValue(doubleValue, zalraNexFactor) else doubleValue
                if (!alcoholCorrected) {
                    // The fermented result replaces the plain correction only when the project is
                    // loaded and has an original gravity, and only when the input is not alcohol
                    // corrected.
                    project.value?.originalGravity?.let { originalGravity ->
                        val correctedValue = if (!wortCorrected && !alcoholCorrected)
                            currentMeasurementUnit.wortCorrectedValue(doubleValue, zalraNexFactor) else doubleValue
                        val measurementUnit = MeasureUnitsFactory.getMeasurementUnit(originalGravity)
                        // The current temperature text is parsed the same way and falls back to
                        // 0.0 when it is empty or invalid; the original gravity's unit is passed
                        // for both unit arguments.
                        val manualUnit = MeasureUnitsFactory.getMeasurementUnitByManualValue(
                            correctedValue,
                            temperature.replace(',', '.').toDoubleOrNull() ?: 0.0,
                            measurementUnit.unit,
                            measurementUnit.unit
                        )
                        manualUnit.deviceType = measurementUnit.deviceType
                        // The project's own method wins; the preferences formula is used when the
                        // project or its method is null.
                        val fermentationMethod = project.value?.project?.fermentationMethod
                            ?: SharedPreferencesUtil.refractometerCorrectionFormula
                        result = manualUnit.calculateFermented(
                            measurementUnit, fermentationMethod, zalraNexFactor, alcoholCorrected
                        )
                    }
                }
                // Rounded to the current unit's resolution for display.
                wortCorrectedValue = result.stringify(currentMeasurementUnit.resolution)
            }
            notifyChange()
        }

    var temperature: String
        get() = _temperature
        set(value) {
            _temperature = value
            notifyChange()
        }


    ///////////////////////////////////////////////////////////////////////////////////
    ////////////////////////// Show Wort corrected icon ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////

    @get:Bindable
    var wortCorrected = true
        set(value) {
            field = value
            notifyPropertyChanged(89)
            // Assigning value to itself re-runs its setter, so the shown corrected value follows
            // the new flag at once.
            this.value = this.value
        }

    @get:Bindable
    var wortCorrectedValue = ""
        set(value) {
            field = value
            notifyPropertyChanged(90)
        }

    /////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////// Alcohol corrected switch ///////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    @get:Bindable
    var alcoholCorrected = false
        set(value) {
            field = value
            notifyPropertyChanged(3)
            // Same self-assignment as for wortCorrected, so the displayed result is recomputed
            // with the new flag.
            this.value = this.value
        }


    fun setupUI(context: Context, projectId: Int, measureType: MeasureType) {
        this.projectId = projectId
        this.measureType = measureType
        val currentMeasurementUnit = MeasureUnitsFactory.getCurrentMeasurementUnit(measureType)
        valueUnit.set(currentMeasurementUnit.readableUnit(context))
        temperatureUnit.set(TemperatureUnitUtil.getUnit(context))
        val densityDefinedUnit = SharedPreferencesUtil.densityDefinedUnit
        // A default temperature is filled in only for plato, the beer specific gravity coefficient
        // and brix; for other units the temperature stays empty, so isInputValid fails until one
        // is typed.
        if (densityDefinedUnit == UnitEnum.plato || densityDefinedUnit == UnitEnum.specificGravityBeerCoefficient
            || densityDefinedUnit == UnitEnum.brix
        ) {
            if (SharedPreferencesUtil.temperatureUnit == TemperatureUnitUtil.MODE_FAHRENHEIT) {
                // 68 °F and 20 °C are the same temperature; the locale's decimal separator is used
                // so the default looks like what the user would type.
                temperature = "68${DecimalFormatSymbols.getInstance().decimalSeparator}0"
            } else {
                temperature = "20${DecimalFormatSymbols.getInstance().decimalSeparator}0"
            }
        }
        unitSupportsZalraNex = currentMeasurementUnit.supportsZalraNex
        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so one is added to keep month 1-based.
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        updateDateText()
    }

    /**
     * Both texts must parse as doubles after commas become dots; for example "12,5" and "20,0"
     * pass, while an empty or letter-only text fails.
     */
    fun isInputValid(): Boolean {
        val valueText = _value.replace(',', '.')
        val temperatureText = _temperature.replace(',', '.')
        return valueText.isNotEmpty() && temperatureText.isNotEmpty()
                && valueText.toDoubleOrNull() != null && temperatureText.toDoubleOrNull() != null
    }

    fun updateDateText() {
        // Each part is padded to two digits, so day 5, month 3, hour 9 and minute 7 read "05.03.",
        // then the year, then ", 09:07".
        val dayText = if (day < 10) "0$day" else day.toString()
        val monthText = if (month < 10) "0$month" else month.toString()
        val hourText = if (hour < 10) "0$hour" else hour.toString()
        val minuteText = if (minute < 10) "0$minute" else minute.toString()
        dateText.set("$dayText.$monthText.$year, $hourText:$minuteText")
    }

    fun onAddMeasurementClicked() {
        // Invalid input or a save already in progress ends the click without any effect.
        if (!isInputValid() || isSaving) {
            return
        }
        // Set before the coroutine starts, so a second tap during the insert is ignored.
        isSaving = true
        val valueText = _value.replace(',', '.')
        val temperatureText = _temperature.replace(',', '.')
        var temperatureCelsius = temperatureText.toDouble()
        if (SharedPreferencesUtil.temperatureUnit == TemperatureUnitUtil.MODE_FAHRENHEIT) {
            temperatureCelsius = TemperatureUnitUtil.toCelsius(temperatureCelsius)
        }
        // month is turned back to Calendar's 0-based form; seconds and milliseconds keep the
        // values of the current time, since set leaves them untouched.
        val date = Calendar.getInstance().apply {
            set(year, month - 1, day, hour, minute)
        }.timeInMillis

        viewModelScope.launch(io) {
            val currentMeasurementUnit = MeasureUnitsFactory.getCurrentMeasurementUnit(measureType)
            // Densitymeter and refractometer readings are tagged with their device type; every
            // other measure type is tagged NONE.
            val type = when (currentMeasurementUnit.measureType) {
                MeasureType.densitymeter -> BluetoothDeviceType.ED2
                MeasureType.refractometer -> BluetoothDeviceType.SMARTREF1
                else -> BluetoothDeviceType.NONE
            }
            // density and refractive index are stored as raw values, all other units as manual values
            val rawValue = when (currentMeasurementUnit.unit) {
                UnitEnum.density, UnitEnum.refractiveIndex -> valueText.toDouble()
                else -> 0.0
            }
            // Mirrors rawValue: raw units keep no manual value, and every other unit stores the
            // parsed number.
            val manualValue: Double? = when (currentMeasurementUnit.unit) {
                UnitEnum.density, UnitEnum.refractiveIndex -> null
                else -> {
                    var manual = valueText.toDouble()
                    // A value entered as wort corrected, and not alcohol corrected, is converted
                    // back with wortUncorrectedValue, so the stored manual value is uncorrected.
                    if (currentMeasurementUnit.supportsZalraNex && wortCorrected && !alcoholCorrected) {
                        manual = currentMeasurementUnit.wortUncorrectedValue(
                            manual, project.value?.project?.zalraNexFactor
                        )
                    }
                    manual
                }
            }
            // Manual values are saved with the config name of their unit; raw values are saved
            // with none.
            val manualUnit = when (currentMeasurementUnit.unit) {
                UnitEnum.density, UnitEnum.refractiveIndex -> null
                else -> currentMeasurementUnit.unit.configName
            }
            val data = ProjectData(
                0, projectId, temperatureCelsius, rawValue, date, true,
                manualValue, manualUnit, type.type, alcoholCorrected
            )
            // The insert finishes before the record is posted, so observers of addValue only see
            // data that is already stored.
            RoomDB.ProjectData.insert(data)
            addValue.postValue(data)
        }
    }
}
