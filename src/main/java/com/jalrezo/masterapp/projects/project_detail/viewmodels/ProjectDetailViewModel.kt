/*
 * Loads a project by ID and derives its active data points and recent ABV recordings through
 * chained switchMap calls, then picks the original and final gravity data points used for
 * fermentation. Those two picks are mirrored into MutableLiveData fields, which handleFermentation
 * combines into flags and which handleFermentationUI reads to fill the bound ABV, attenuation,
 * gravity and unit texts. The update methods write to the database on the io context and then call
 * reload, which posts the ID again so the whole chain reloads.
 */
package com.jalrezo.masterapp.projects.project_detail.viewmodels

import android.content.Context
import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.attenuation.Attenuation
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.fermentation.models.stringify
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.measurement.models.Plato
import com.jalrezo.masterapp.measurement.models.PlatoByND
import com.jalrezo.masterapp.utils.Let
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * ViewModel for the project detail screen.
 */
class ProjectDetailViewModel : SortingViewModel() {

    // Setting a new ID reloads the project and everything derived from it.
    val currentProjectId = MutableLiveData<Int>(1)

    // --- Data Sources for the Screen ---

    // Details of the current project.
    val currentProject: LiveData<Project?>

    // All data points associated with the project.
    val activeProjectDatas: LiveData<List<ProjectData>>

    // --- Gravity batch data used for fermentation ---
    val originalGravityBatchData = MutableLiveData<ProjectData?>()
    /**
     * Each call builds a new LiveData whose block runs only while it has an active observer, so
     * originalGravityBatchData is filled only while some caller observes the returned value.
     */
    fun fetchOriginalGravityBatchData(): LiveData<ProjectData?> =
        currentProject.switchMap { project ->
            liveData(io) {
                // With no project, nothing is emitted to the returned LiveData, but the mirror is
                // still cleared; a missing active row emits and posts null.
                project?.let {
                    val data = RoomDB.ProjectData.getActive(it.originalGravityDataId)
                    emit(data)
                    originalGravityBatchData.postValue(data)
                } ?: originalGravityBatchData.postValue(null)
            }
        }

    /**
     * Holds the same value that fetchFinalGravityBatchData emits; reload posts null here before
     * each new ID so an old final point is not combined with a new project.
     */
    val finalGravityBatchData = MutableLiveData<ProjectData?>()
    /**
     * The stored finalGravityDataId wins while it is above 0 and resolves to an active row;
     * otherwise the highest-id active point is used, but only if its id is above
     * originalGravityDataId. Example: original id 12, stored final 0, active ids 10, 12, 15 gives
     * 15; if the highest active id is 12, the result is null.
     */
    fun fetchFinalGravityBatchData(): LiveData<ProjectData?> =
        currentProject.switchMap { project ->
            liveData(io) {
                // Clears the mirror without emitting anything to the returned LiveData.
                if (project == null) {
                    finalGravityBatchData.postValue(null)
                    return@liveData
                }
                val currentUnit =
                    MeasureUnitsFactory.getCurrentMeasurementUnit(project.measureType)
                // Emits null, but the mirror keeps whatever was last posted to it.
                if (!currentUnit.supportsFermentation) {
                    emit(null)
                    return@liveData
                }
                val datas = RoomDB.ProjectData.getAllActiveOfProject(project.id)
                // The latest point is chosen by highest id, not by date.
                val latestProjectData = datas.maxByOrNull { it.id }
                val finalBatchData = if (project.finalGravityDataId <= 0) {
                    if (latestProjectData != null && latestProjectData.id > project.originalGravityDataId) {
                        Log.d("RecordItem", "settings finalgravity batch")
                        latestProjectData
                    } else {
                        null
                    }
                } else {
                    // A stored id whose row is no longer active falls back to the same
                    // latest-point rule as an unset id.
                    val data = RoomDB.ProjectData.getActive(project.finalGravityDataId)
                    if (data == null) {
                        if (latestProjectData != null && latestProjectData.id > project.originalGravityDataId) {
                            Log.d("RecordItem", "settings finalgravity batch")
                            latestProjectData
                        } else {
                            null
                        }
                    } else {
                        data
                    }
                }
                // The returned LiveData and the mirror always receive the same value.
                emit(finalBatchData)
                finalGravityBatchData.postValue(finalBatchData)
            }
        }

    // Most recent ABV recordings of the current project.
    val abvRecordings: LiveData<List<ZenmeVan>>

    // --- UI fields bound to the layout ---
    var notes = ObservableField("");
    /**
     * Reset to false by every reload.
     */
    var dataForGraphNotValid =
        ObservableBoolean(false)
    var isFermentationUnit = ObservableBoolean(false)
    var hasOriginalGravityBatchData = ObservableBoolean(false)
    var higherResolutionActive = ObservableBoolean(false)
    var originalGravityText = ObservableField("")
    var gravityUnitText = ObservableField("")
    var finalGravityUnitText = ObservableField("")
    var finalGravityText = ObservableField("")
    var abvText = ObservableField("")
    var attenuationText = ObservableField("")
    var deviceTypeText = ObservableField("")
    var recentMeasurementsTitle = ObservableField("")

    /**
     * True only when both gravity mirrors are non-null. projectDataFermentation also requires a
     * non-empty activeProjectDatas. Neither gets any value until handleFermentation adds their
     * sources.
     */
    val canCalculateFermentation = MediatorLiveData<Boolean>()
    val projectDataFermentation = MediatorLiveData<Boolean>()

    var isSg2020 = ObservableBoolean(false);

    var temperatureGraphChecked = ObservableBoolean(false)

    // Observable state for graph checkboxes
    var abvGraphChecked = ObservableBoolean(false)

    // The app variant currently running
    var currentApp = JalreZoApp.currentApp

    // Last error raised by the fermentation calculation
    var fermentationError: Throwable? = null

    // Initialize LiveData objects for data fetching
    fun loadProject(projectId: Int): LiveData<Project?> = liveData(io) {
        // One-shot read: later database changes are not seen until currentProjectId is set again.
        emit(RoomDB.Project.get(projectId))
    }

    /**
     * Also one-shot, so the list is refreshed only through reload.
     */
    private fun loadActiveProjectDatas(projectId: Int): LiveData<List<ProjectData>> =
        liveData(io) { emit(RoomDB.ProjectData.getAllActiveOfProject(projectId)) }

    /**
     * emitSource keeps forwarding the database LiveData, so unlike the other loads these
     * recordings keep updating while observed.
     */
    private fun loadABVRecordings(projectId: Int): LiveData<List<ZenmeVan>> = liveData(io) {
        emitSource(RoomDB.ZenmeVanRepository.getOfProjectLive(projectId, 5))
    }

    /**
     * Starts the data loading process for a given project ID.
     */
    fun reload(projectId: Int) {
        // postValue is used because reload is also called from io coroutines. Only the final
        // gravity mirror is cleared here; the original gravity mirror is replaced when the project
        // reloads.
        fermentationError = null // Reset error state
        dataForGraphNotValid.set(false)
        finalGravityBatchData.postValue(null)
        // Posting the same ID still triggers switchMap, which builds a new loadProject LiveData,
        // so this forces a full reload.
        currentProjectId.postValue(projectId)
    }

    /**
     * Initial fermentation setup based on measurement type.
     * @param measureType The type of measurement.
     */
    fun fermentationSetup(measureType: MeasureType) {
        // Uses the same supportsFermentation check that fetchFinalGravityBatchData applies to the
        // project's measure type.
        val currentUnit = MeasureUnitsFactory.getCurrentMeasurementUnit(measureType)
        isFermentationUnit.set(currentUnit.supportsFermentation)
    }

    init {
        // A null project maps to a null LiveData, which gives the switchMap results no source, so
        // the two lists below stop updating instead of emitting an empty list.
        currentProject = currentProjectId.switchMap { projectId -> loadProject(projectId) }

        activeProjectDatas = currentProject.switchMap { project ->
            project?.let { loadActiveProjectDatas(it.id) }
        }

        abvRecordings = currentProject.switchMap { project ->
            project?.let { loadABVRecordings(it.id) }
        }
    }

    /**
     * addSource with a new lambda for a source already added throws, so a second call fails. Each
     * lambda combines the value that just changed with the other source's current value.
     */
    fun handleFermentation() {
        projectDataFermentation.addSource(canCalculateFermentation) { canCalculate ->
            projectDataFermentation.value =
                activeProjectDatas.value?.isNotEmpty() == true && canCalculate == true
        }
        projectDataFermentation.addSource(activeProjectDatas) { datas ->
            projectDataFermentation.value =
                canCalculateFermentation.value == true && datas?.isNotEmpty() == true
        }

        canCalculateFermentation.addSource(originalGravityBatchData) { og ->
            canCalculateFermentation.value = finalGravityBatchData.value != null && og != null
        }
        canCalculateFermentation.addSource(finalGravityBatchData) { fg ->
            canCalculateFermentation.value = originalGravityBatchData.value != null && fg != null
        }
    }

    /**
     * Main logic to update all UI-bound String/Boolean fields.
     */
    fun handleFermentationUI(context: Context) {
        // Reads current values synchronously, so only values that postValue has already delivered
        // on the main thread are seen.
        val og = originalGravityBatchData.value;
        val fg = finalGravityBatchData.value;
        Let.check(og, fg) { originalData, finalData ->
            val abv = getFermentationABV(originalData, finalData)
            val attenuation = getFermentationAttenuation(originalData, finalData)
            abvText.set(abv)
            attenuationText.set(attenuation)
        } ?: run {
            // Placeholders are shown unless both gravity points are present.
            abvText.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
            attenuationText.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
        }

        og?.let {
            val originalUnit = MeasureUnitsFactory.getMeasurementUnit(it)
            // The project's factor is preferred; the shared-preferences factor is used only when
            // no project is loaded or the project has none.
            val zalraNexFactor = currentProject.value?.zalraNexFactor
                ?: SharedPreferencesUtil.zalraNexFactor.toDouble()
            val originalGravity = originalUnit.getValueStringified(
                zalraNexFactor = zalraNexFactor
            )
            originalGravityText.set(originalGravity)

            // Plato units are shown as % w/w
            val finalGravityUnit =
                if (originalUnit is Plato || originalUnit is PlatoByND)
                    // Chosen from the original point's unit. The final gravity block below may
                    // overwrite it.
                    context.getString(R.string.percentage_w_w)
                else
                    originalUnit.readableUnit(context);
            gravityUnitText.set(finalGravityUnit)
            finalGravityUnitText.set(finalGravityUnit);

            // Compares the displayed unit text with the short-name resource, so it relies on
            // readableUnit returning exactly that string.
            isSg2020.set(
                gravityUnitText.get() == context.getString(R.string.measurement_units_sg_2020_short_name)
            )

        } ?: run {
            // Clears the original gravity texts but leaves abvText and attenuationText as set
            // above.
            originalGravityText.set("");
            gravityUnitText.set("")
            finalGravityUnitText.set("");
            isSg2020.set(false);

        }

        // When both points exist, this block runs last, so the unit texts end up from the final
        // point's unit.
        fg?.let {
            val currentUnit = MeasureUnitsFactory.getMeasurementUnit(it)

            // Reads the original mirror and project again rather than using og, so both must
            // already be delivered.
            val finalGravity = it.fermentedValue(originalGravityBatchData.value, currentProject.value)
            finalGravityText.set(finalGravity);
            // Plato units are shown as % w/w
            val finalGravityUnit =
                if (currentUnit is Plato || currentUnit is PlatoByND)
                    context.getString(R.string.percentage_w_w)
                else
                    currentUnit.readableUnit(context);

            gravityUnitText.set(finalGravityUnit);
            finalGravityUnitText.set(finalGravityUnit);

        } ?: run {
            finalGravityText.set("");
        }

        // Final gravity text shows only for an explicitly stored final id. ABV and attenuation
        // above may still come from the fallback latest point.
        if ((currentProject.value?.finalGravityDataId ?: 0) <= 0)
            finalGravityText.set("")

        //  notifyChange() updates all bindings
        notifyChange();
    }

    /**
     * Calculates the ABV value as a formatted string for UI display.
     * @param og The starting gravity data point.
     * @param fg The current gravity data point.
     * @param locale The locale for string formatting (defaults to system default).
     * @return A formatted string or placeholder.
     */
    fun getFermentationABV(
        og: ProjectData,
        fg: ProjectData,
        locale: Locale = Locale.getDefault()
    ): String {
        // An original point dated after the final point gives the placeholder; equal dates pass.
        if (og.date > fg.date) return UnitEnum.NO_VALID_VALUE_PLACEHOLDER

        val initialUnit = MeasureUnitsFactory.getMeasurementUnit(og)
        val finalUnit = MeasureUnitsFactory.getMeasurementUnit(fg)

        // A wort-alcohol-corrected final point forces refractometerNone. Otherwise the project's
        // method is used, which is null when no project is loaded.
        val fermentationMethod =
            if (fg.wortAlcoholCorrected) FermentationEnum.refractometerNone else currentProject.value?.fermentationMethod
        val fermentationMethodClass =
            FermentationMethodsFactory.getCurrentMethod(
                initialUnit,
                finalUnit,
                fermentationMethod
            )

        val abvResult =
            fermentationMethodClass.calculate(currentProject.value?.zalraNexFactor)

        // Failures are kept in fermentationError until reload clears it; the Result itself is
        // still passed to stringify.
        abvResult.onFailure { fermentationError = it }

        return abvResult.stringify(locale)
    }

    private fun getFermentationAttenuation(
        originalData: ProjectData,
        finalData: ProjectData,
    ): String {
        // The path depends only on the original point's device type. A SMARTREF1 original uses
        // refractive index even if the final point came from another device.
        val (originalGravity: Double, finalGravity: Double) =
            if (originalData.deviceType == BluetoothDeviceType.SMARTREF1.type) {
                getGravitiesByRefractiveIndex(originalData, finalData)
            } else {
                getGravitiesByDensity(originalData, finalData)
            }

        return Attenuation.getAttenuationStringified(originalGravity, finalGravity)
    }

    /**
     * Support for ABV & Attenuation calculation with Refractive Index values.
     */
    private fun getGravitiesByRefractiveIndex(
        initialData: ProjectData,
        finalData: ProjectData
    ): Pair<Double, Double> {
        val unit1 = MeasureUnitsFactory.getMeasurementUnit(initialData)
        val unit2 = MeasureUnitsFactory.getMeasurementUnit(finalData)

        // Early exit if the units support neither fermentation nor wort correction
        if (!(unit1.supportsFermentation && unit2.supportsFermentation)
            || !(unit1.supportsZalraNex && unit2.supportsZalraNex)
        ) {
            // Exits when any of the four flags is false, so both units must support both features.
            // The NaN pair is passed on to getAttenuationStringified.
            return Pair(Double.NaN, Double.NaN)
        }

        // 1. Calculate base gravity/Brix values
        val zalraNexFactor =
            (currentProject.value?.zalraNexFactor
                ?: SharedPreferencesUtil.zalraNexFactor.toDouble())
        // Both readings use the same factor, so they are on one scale before conversion.
        var originalGravity = unit1.calculate(zalraNexFactor)
        var finalGravity = unit2.calculate(zalraNexFactor)

        // 2. Convert SG to Plato if necessary
        originalGravity =
            if (unit1.unit == UnitEnum.sg2020BeerByND)
                // Converts this unit's value to Plato so both gravities are compared on the same
                // scale.
                CalculatorWrapper.specificGravityToPlato(originalGravity)
            else originalGravity

        finalGravity =
            if (unit2.unit == UnitEnum.sg2020BeerByND)
                CalculatorWrapper.specificGravityToPlato(finalGravity)
            else finalGravity

        // 3. Apply wort correction factor to final gravity if required
        finalGravity = if (!finalData.wortAlcoholCorrected)
            // Example: a final 6.0 with factor 1.04 becomes 6.24; a final point already corrected
            // is left unchanged.
            finalGravity * zalraNexFactor
        else finalGravity

        // 4. Determine the apparent final gravity
        val fermentationMethod = if (finalData.wortAlcoholCorrected)
            FermentationEnum.refractometerNone
        else
            currentProject.value?.fermentationMethod
        // Uses the same method selection as getFermentationABV, so ABV and attenuation come from
        // one method.
        val method =
            FermentationMethodsFactory.getCurrentMethod(unit1, unit2, fermentationMethod)
        finalGravity = method.calculateApparentFinalGravityPlato(
            originalGravity, finalGravity, zalraNexFactor
        )
        // Returns the apparent final gravity from the method, not the corrected reading.
        return Pair(originalGravity, finalGravity)
    }

    /**
     * Support for different units when adding data by Density.
     * @param originalData The starting gravity data point.
     * @param finalData The current gravity data point.
     */
    private fun getGravitiesByDensity(
        originalData: ProjectData,
        finalData: ProjectData
    ): Pair<Double, Double> {
        // Starts from the extract derived from density and temperature. A manual value replaces it
        // only when both manualValue and manualUnit are set.
        var originalGravity: Double = MeasureResults.extract(
            originalData.density,
            originalData.temperature
        )
        originalData.manualValue?.let { manualValue ->
            originalData.manualUnit?.let { unit ->
                originalGravity =
                    if (unit == UnitEnum.plato.configName)
                        // A manual plato value is taken as is. Any other manual unit is treated as
                        // specific gravity and converted, for example a plato manual value of 12.0
                        // stays 12.0.
                        manualValue
                    else
                        CalculatorWrapper.specificGravityToPlato(manualValue)
            }
        }
        // Same rule as the original point, applied independently, so one point may be manual and
        // the other measured.
        var finalGravity: Double = MeasureResults.extract(
            finalData.density,
            finalData.temperature
        )
        finalData.manualValue?.let { manualValue ->
            finalData.manualUnit?.let { unit ->
                finalGravity =
                    if (unit == UnitEnum.plato.configName)
                        manualValue
                    else
                        CalculatorWrapper.specificGravityToPlato(manualValue)
            }
        }
        return Pair(originalGravity, finalGravity)
    }

    /**
     * Deletes the project with the given ID.
     * @param projectId The ID of the project to delete.
     */
    fun deleteProject(projectId: Int) {
        // Only deletes: no reload is triggered and the current LiveData keeps its values.
        viewModelScope.launch(io) {
            RoomDB.Project.delete(projectId)
        }
    }

    fun updateProjectState(projectId: Int, projectState: ProjectState) {
        // should also trigger UI update
        viewModelScope.launch(io) {
            // reload runs only after the state write finishes, so the reloaded project sees the
            // new state.
            RoomDB.Project.updateState(projectId, projectState)
            reload(projectId)
        }
    }

    fun updateOriginalGravity(projectId: Int, chosenId: Int) {
        viewModelScope.launch(io) {
            // Does nothing when the chosen data point does not exist.
            RoomDB.ProjectData.get(chosenId)?.let {
                RoomDB.Project.updateOriginalGravityProjectDataId(projectId, it.id)
                // A final gravity must come after the original. Example: final id 20 with new
                // original 25 clears the final; new original 15 keeps it. With no stored final
                // (0), any chosen id clears it again.
                if (it.id >= (currentProject.value?.finalGravityDataId ?: 0)) {
                    // Cleared at once so the UI does not pair the new original with the old final
                    // before reload completes.
                    finalGravityBatchData.postValue(null)
                    RoomDB.Project.updateFinalGravityProjectDataId(projectId, 0)
                }
                reload(projectId)
            }
        }
    }

    fun updateFinalGravity(projectId: Int, chosenId: Int) {
        viewModelScope.launch(io) {
            // No ordering check against the original is made here. fetchFinalGravityBatchData uses
            // the stored id as is while its row is active.
            RoomDB.ProjectData.get(chosenId)?.let {
                RoomDB.Project.updateFinalGravityProjectDataId(projectId, it.id)
                reload(projectId)
            }
        }
    }
}
