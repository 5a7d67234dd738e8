/*
 * Holds the screen state for a combined density and refractive-index measurement and stores a
 * finished reading as a ZenmeVan record. Observable flags track device connection and measurement
 * progress. Bindable Plato properties push their formatted Plato and specific-gravity strings to
 * data binding each time they are set. The four NaN-initialised ToSave values carry raw readings
 * from measuring to saving. onSaveClicked picks the target project and hands off to saveZenmeVan,
 * which checks those values, inserts the record and emits the project it was saved under.
 */
package com.jalrezo.masterapp.measurement.measure_abv.viewmodels

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.BR
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.Resource
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.ABVBeerStyle
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.measurement.viewmodels.PickProjectError
import com.jalrezo.masterapp.measurement.viewmodels.StartAnotherMeasurement
import com.jalrezo.masterapp.utils.TemperatureUnitUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import java.util.Date

class MeasureAbvViewModel : SortingViewModel() {
    var connectionActionRequired = ObservableBoolean(false)
    var scanning = ObservableBoolean(false)
    var easyDensNotFound = ObservableBoolean(false)
    var smartRefNotFound = ObservableBoolean(false)

    var easyDensConnected = ObservableBoolean(false)
    var smartRefConnected = ObservableBoolean(false)

    var easyDensReady = ObservableBoolean(false)
    var smartRefReady = ObservableBoolean(false)

    var userTriedToConnect = ObservableBoolean(false)

    var startedCalculation = ObservableBoolean(false)
    var canSaveMeasurement = ObservableBoolean(false)

    var canSeeMeasurement = ObservableBoolean(true)
    var finishedInitialCalculation = ObservableBoolean(false)
    var measureResultAvailable = ObservableBoolean(false)
    var currentlyMeasuringContinuous = ObservableBoolean(false)

    /**
     * The style is read once, when the view model is built; saveZenmeVan falls back to
     * ABVBeerStyle.getCurrent() again if this field holds null.
     */
    var currentBeerStyle = ObservableField(ABVBeerStyle.getCurrent())

    /* show to user */
    var resultDensityValue = ObservableField("")
    var resultDensityTemperature = ObservableField("")
    var resultRefractiveIndexValue = ObservableField("")
    var resultRefractiveIndexTemperature = ObservableField("")
    var resultAbvToShow = ObservableField("")
    var resultAbwToShow = ObservableField("")

    /**
     * NaN marks a value not yet measured; saveZenmeVan refuses to save while any of these four
     * is still NaN.
     */
    var densityToSave: Double = Double.NaN
    var densityTemperatureToSave: Double = Double.NaN
    var refractiveIndexToSave: Double = Double.NaN
    var refractiveIndexTemperatureToSave: Double = Double.NaN

    /**
     * True only when both checks pass: the ABV text is not the placeholder and the result flag is
     * set.
     */
    val hasValidABV: Boolean
        get() = resultAbvToShow.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && measureResultAvailable.get()

    /**
     * Converts the temperature with TemperatureUnitUtil and adds the current unit label, then
     * fills both into the at_temperature_value_and_unit string resource.
     */
    fun getTemperatureString(context: Context, temperature: Double): String {
        val temperatureValue = TemperatureUnitUtil.getTemperatureString(context, temperature, 0)
        val units = TemperatureUnitUtil.getUnit(context)
        return context.getString(R.string.at_temperature_value_and_unit, temperatureValue, units)
    }

    /**
     * Setting this also rebuilds the Plato and specific-gravity strings for original gravity,
     * which notify their own bindings, before this property's own change is announced.
     */
    @get:Bindable
    var resultOgPlato: Double = Double.NaN
        set(value) {
            field = value
            resultOGPlatoString = formattedPlato(value)
            resultOGSGString = formattedSpecificGravityFromPlato(value)
            notifyPropertyChanged(BR.resultOgPlato)
        }

    /**
     * Works like resultOgPlato, but feeds the real-extract strings.
     */
    @get:Bindable
    var resultRealExtractPlato: Double = Double.NaN
        set(value) {
            field = value
            resultRealExtractPlatoString = formattedPlato(value)
            resultRealExtractSGString = formattedSpecificGravityFromPlato(value)
            notifyPropertyChanged(BR.resultRealExtractPlato)
        }

    /**
     * Shows the placeholder until resultOgPlato is first assigned.
     */
    @get:Bindable
    var resultOGPlatoString = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        set(value) {
            field = value
            notifyPropertyChanged(BR.resultOGPlatoString)
        }

    @get:Bindable
    var resultOGSGString = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        set(value) {
            field = value
            notifyPropertyChanged(BR.resultOGSGString)
        }

    @get:Bindable
    var resultRealExtractPlatoString = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        set(value) {
            field = value
            notifyPropertyChanged(BR.resultRealExtractPlatoString)
        }

    @get:Bindable
    var resultRealExtractSGString = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        set(value) {
            field = value
            notifyPropertyChanged(BR.resultRealExtractSGString)
        }

    @get:Bindable
    var resultFinalGravityPlatoString = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        set(value) {
            field = value
            notifyPropertyChanged(BR.resultFinalGravityPlatoString)
        }

    @get:Bindable
    var resultFinalGravitySGString = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        set(value) {
            field = value
            notifyPropertyChanged(BR.resultFinalGravitySGString)
        }

    /**
     * Converts Plato to specific gravity with CalculatorWrapper, then formats it with the
     * specific-gravity coefficient, not the Plato unit.
     */
    private fun formattedSpecificGravityFromPlato(plato: Double): String {
        val sg = CalculatorWrapper.platoToSpecificGravity(plato)
        return sg.stringify(UnitEnum.specificGravityBeerCoefficient)
    }

    private fun formattedPlato(plato: Double): String {
        return plato.stringify(UnitEnum.plato)
    }

    /**
     * The result either forwards saveZenmeVan's emissions or carries PickProjectError, so the
     * caller can ask the user to choose a project.
     */
    fun onSaveClicked(): LiveData<Resource<Project>> = liveData(io) {
        val p = RoomDB.Project.numberOfProjects()
        // With exactly one project, save into it directly; otherwise the user has to pick one
        if (p.toInt() == 1) {
            // If the count is 1 but readAll returns no rows, the block is skipped and the code
            // falls through to PickProjectError.
            RoomDB.Project.readAll().firstOrNull()?.let { project ->
                emitSource(saveZenmeVan(project.id))
                // Returning here keeps the error below from also being emitted after a direct
                // save.
                return@liveData
            }
        }
        // Reached when there are zero projects or more than one, for example with three projects.
        emit(Resource.error(PickProjectError()))
    }

    /**
     * The emitted Resource carries the project the record was saved under, not the record itself.
     */
    fun saveZenmeVan(projectId: Int): LiveData<Resource<Project>> = liveData {
        if (densityToSave.isNaN() ||
            densityTemperatureToSave.isNaN() ||
            refractiveIndexToSave.isNaN() ||
            refractiveIndexTemperatureToSave.isNaN()
        ) {
            emit(Resource.error(StartAnotherMeasurement()))
            return@liveData
        }

        // createdAt and updatedAt come from two separate Date calls, so they can differ by a
        // millisecond.
        val beerStyle = currentBeerStyle.get() ?: ABVBeerStyle.getCurrent()
        val createdDate: Long = Date().time
        val timeStamp: Long = Date().time
        val zenmeVan = ZenmeVan(
            projectId = projectId,
            density = densityToSave,
            densitymeterTemperature = densityTemperatureToSave,
            refractiveIndex = refractiveIndexToSave,
            refractometerTemperature = refractiveIndexTemperatureToSave,
            abvBeerStyle = beerStyle,
            createdAt = createdDate,
            updatedAt = timeStamp,
        )

        // The insert runs before the project lookup, so success is emitted only after the record
        // has been written.
        RoomDB.ZenmeVanRepository.insert(zenmeVan)

        val project = RoomDB.Project.get(projectId)
        // If no project has this id, nothing is emitted, even though the record has already been
        // inserted.
        project?.let { emit(Resource.success(it)) }
    }
}
