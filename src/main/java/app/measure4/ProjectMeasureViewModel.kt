/*
 * Backs the recording form for one batch. It holds the Compose state behind the typed inputs and
 * LiveData chains that resolve a batch and a recording from the UUIDs callers post to
 * measureIdLiveData and measureTypeLiveData. Those two switchMaps feed MediatorLiveData objects
 * that merge them with the label and additional-value lists, and feed recordingState. setWortValue
 * and setFermentedValue read the selected batch and the temperature text and write the formatted
 * result into fermentedValueText. updateMeasurements and saveProjectLabel persist a saved
 * recording and must run inside a coroutine. Many getters are aliases, so different screens read
 * and write the same state under their own names.
 */
package app.measure4

import additional.AdditionalValueMapper
import androidx.lifecycle.asLiveData
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import kotlinx.coroutines.flow.map
import app.brewing.project.LabelEntity
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.Recording as RecordingWithData
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import app.ble.coroutines.MeasurementSettingsRepository
import app.repository.ProjectRepository
import app.format.UnitFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.measure.units.BrixMeasurement as BrixMeasurement2
import app.devicestate.LambdaObserver
import app.brewing.project.ZenmeVanEntity as Project
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.brewing.project.RecordingValue
import app.repository.CalibrationRepository
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepositoryImpl
import app.repository.RecordingAdditionalValueRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.repository.RecordingLabelRepositoryImpl
import app.record.RecordSaver as ProjectSync
import app.ble.coroutines.firstValue
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import app.measure.core.MeasureUnitFactory
import app.measure.core.resolution
import numberparse.NumberParser
import app.viewmodel2.SortingViewModel
import java.util.Date
import java.util.UUID

/**
 * saveProjectLabel casts projectRepository to ProjectRepositoryImpl for original- and
 * final-gravity labels, so with any other ProjectRepository those two label types throw a
 * ClassCastException.
 */
class ProjectMeasureViewModel(
    val projectRepository: ProjectRepository,
    val measureRepository: ProjectDataRepositoryImpl,
    val recordingLabelRepository: RecordingLabelRepositoryImpl,
    val labelRepository: RecordingCustomValueRepositoryImpl,
    val measurementRepository: RecordingAdditionalValueRepositoryImpl,
    val calibrationRepository: CalibrationRepository,
    val dataStoreRepository: MeasurementSettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory
) : SortingViewModel() {

    // compose state
    val fermentedValueText = mutableStateOf<String?>(null)
    /**
     * getUnit reads this text and switches the unit to brixByND only while it parses as a number.
     */
    val wortInputText = mutableStateOf<String?>(null)
    val fermentedInputText = mutableStateOf<String?>(null)
    /**
     * setWortValue and setFermentedValue parse this text, but fall back differently when it is
     * missing or unparseable: 20.0 in setWortValue, NaN in setFermentedValue.
     */
    val temperatureInputText = mutableStateOf<String?>(null)
    val timestamp = mutableStateOf(Date())
    val isLoading = mutableStateOf(false)
    /**
     * getUnit only considers brixByND while this is SugarUnit.brix, and then only for measure
     * types whose factory supports alcohol correction.
     */
    val sugarUnit = mutableStateOf(SugarUnit.brix)
    /**
     * Only this mutable flow can change the loading flag; loading is its read-only view and isBusy
     * is the same value as LiveData.
     */
    val emulatedLoading = MutableStateFlow(false)
    val loading = emulatedLoading.asStateFlow()

    val selectedLabel = mutableStateOf<RecordingLabel?>(null)

    // written from the form's callers (MeasureSettings, NotesSection, ResultLoader, MeasurementSaver)
    val notes = mutableStateOf("")
    val inputFlag = mutableStateOf(false)
    val displayText = mutableStateOf<String?>(null)
    val valueText = mutableStateOf<String?>(null)
    val resultValue = mutableStateOf<String?>(null)
    val wortCorrected = mutableStateOf(false)
    val showLabelConflict = mutableStateOf(false)
    val savedProjectData = MutableLiveData<ProjectData>()
    val isInputValid = mutableStateOf(false)
    val wortInputValid = MutableLiveData(false)

    // written from `app/batch/detail/DispatchLambda` kind 12: the additional values' switch and the value types it
    // turns on or off
    val toggleState = mutableStateOf(false)
    val primaryName = mutableStateOf<String?>(null)
    val secondaryName = mutableStateOf<String?>(null)
    val enabledValueTypes = mutableStateMapOf<String, Boolean>()

    /**
     * A null name is ignored. updatePrimary and updateSecondary write into the same map, so if
     * both names are equal, the later call decides the flag.
     */
    fun updatePrimary(name: String?, enabled: Boolean) {
        if (name != null) enabledValueTypes[name] = enabled
    }

    fun updateSecondary(name: String?, enabled: Boolean) {
        if (name != null) enabledValueTypes[name] = enabled
    }
    /**
     * Exposed to the recording screen as resultState.
     */
    val fermentedInputValid = MutableLiveData(false)

    /**
     * asLiveData collects extractFlow only while this LiveData has an active observer.
     */
    val settingsWrapper = dataStoreRepository.extractFlow.asLiveData()
    val labelIdLiveData = MutableLiveData<UUID>()
    val labelTriggerLiveData = MutableLiveData<Unit>()
    val measureIdLiveData = MutableLiveData<UUID>()

    /**
     * Each UUID posted to measureIdLiveData replaces the source, so the result follows the latest
     * batch id; until an id is posted, the value stays null.
     */
    val selectedLabelData: LiveData<ProjectWithData?> =
        measureIdLiveData.switchMap(MeasurementSelector(this, 0))

    val measureTypeLiveData = MutableLiveData<UUID>()

    /**
     * Follows the last recording id posted to measureTypeLiveData, also exposed as recording;
     * while no id has been posted, the value is null, and setWortValue and setFermentedValue then
     * treat the reading as a new one.
     */
    val cachedMeasureLiveData: LiveData<RecordingWithData?> =
        measureTypeLiveData.switchMap(MeasurementSelector(this, 1))

    // actual label values
    val defaultLabelLiveData =
        recordingLabelRepository.getByDefaultTypeLive(RecordingLabel.DefaultType.general)
    val allLabelsLiveData = recordingLabelRepository.getAllLive()

    /**
     * The mediator re-runs whenever the default label, the open recording or the full label list
     * emits, and the three observers share one combiner instance.
     */
    val labelCollection = MediatorLiveData<List<RecordingLabel>>().apply {
        val combiner = MediatorCombiner(1)
        addSource(defaultLabelLiveData, LambdaObserver(LabelSelector(this, combiner, this@ProjectMeasureViewModel, 0), 12))
        addSource(cachedMeasureLiveData, LambdaObserver(LabelSelector(this, combiner, this@ProjectMeasureViewModel, 1), 12))
        addSource(allLabelsLiveData, LambdaObserver(LabelSelector(this, combiner, this@ProjectMeasureViewModel, 2), 12))
    }

    val allValuesLiveData = labelRepository.getAllLive()
    /**
     * This list holds the additional-value inputs whose texts updateMeasurements reads. It is
     * rebuilt when the value kinds or the open recording change, through one shared mapper.
     */
    val requiredMeasurements = MediatorLiveData<List<AdditionalValueInput>>().apply {
        val mapper = AdditionalValueMapper(this@ProjectMeasureViewModel, 1)
        addSource(allValuesLiveData, LambdaObserver(ValueSelector(this, mapper, this@ProjectMeasureViewModel, 0), 12))
        addSource(cachedMeasureLiveData, LambdaObserver(ValueSelector(this, mapper, this@ProjectMeasureViewModel, 1), 12))
    }

    /**
     * Recomputed whenever the batch, the label list or the additional values emit; it is exposed
     * as isValid.
     */
    val cachedMeasureResults = MediatorLiveData<Boolean>().apply {
        val combiner = MediatorCombiner(0)
        addSource(selectedLabelData, LambdaObserver(ResultSelector(this, combiner, this@ProjectMeasureViewModel, 0), 12))
        addSource(labelCollection, LambdaObserver(ResultSelector(this, combiner, this@ProjectMeasureViewModel, 1), 12))
        addSource(requiredMeasurements, LambdaObserver(ResultSelector(this, combiner, this@ProjectMeasureViewModel, 2), 12))
    }

    // Written from the additional values' and labels' callers (app/ui/recording): the free tier's
    // restriction, the limit notice, a value typed, a kind added or deleted, the label row.
    val isRestricted = dataStoreRepository.premiumFlow.map { !it }
    val limitReachedLive = MutableLiveData<Boolean>()
    /**
     * The selected flag is taken from selectedLabel.value at the moment labelCollection emits.
     * selectedLabel is Compose state and not a source here, so changing it alone does not re-run
     * this map.
     */
    val labelsLive: LiveData<List<LabelEntry>> = labelCollection.map { labels ->
        labels.map { LabelEntry(it, it == selectedLabel.value) }
    }

    /**
     * Writes straight into the entry's own state. updateMeasurements later parses that state when
     * the recording is saved.
     */
    fun updateAdditionalValue(entry: AdditionalValueInput, text: String) {
        entry.input.value = text
    }

    /**
     * Runs on the io dispatcher. It inserts a value kind named after the enum constant, with
     * defaultType set so it can be matched back to the type.
     */
    fun addAdditionalValueType(type: RecordingCustomValueDefaultType) {
        viewModelScope.launch(io) {
            labelRepository.insertAndSync(LabelEntity(type.name).apply { defaultType = type }, true)
        }
    }

    /**
     * Runs the deletion for the entry's value type on the io dispatcher and returns immediately.
     */
    fun deleteAdditionalValue(entry: AdditionalValueInput) {
        viewModelScope.launch(io) { DeleteLabelContinuation(this@ProjectMeasureViewModel, entry.type, null).invoke(this) }
    }

    // Written from the measurement card's callers (app/ui/recording/MeasureSettings.kt), under the names
    // it reads: the recording open, the batch it goes to, the inputs (the texts MeasurementSaver saves:
    // Brix = resultValue, Plato/SG = valueText, a plain value = displayText) and what an edit recomputes.
    val selectedRecording: LiveData<RecordingWithData?> get() = cachedMeasureLiveData
    val activeMeasurement: LiveData<ProjectWithData?> get() = selectedLabelData
    val alcoholCorrected get() = wortCorrected
    val brixInput get() = resultValue
    val unitInput get() = valueText
    val valueInput get() = displayText
    val temperatureInput get() = temperatureInputText
    val measurementDate get() = timestamp

    /**
     * Delegates to the companion, so the check can also be used without an instance.
     */
    fun isNullOrHasValue(recording: ProjectData?): Boolean = Companion.isNullOrHasValue(recording)

    fun onAlcoholCorrectionChanged(corrected: Boolean) {
        wortCorrected.value = corrected
    }

    /**
     * The recording argument is not used. This reads the Brix text from resultValue and computes
     * in refractometer mode.
     */
    fun onBrixEntered(recording: ProjectData?) = setFermentedValue(resultValue.value, true)

    /**
     * Reads the Plato/SG text from valueText and computes in refractometer mode; the recording
     * argument is not used.
     */
    fun onUnitValueEntered(recording: ProjectData?) = setWortValue(valueText.value, true)

    /**
     * Reads the plain value from displayText with refractometer mode off, which lets setWortValue
     * apply the original-gravity correction.
     */
    fun onValueEntered(recording: ProjectData?) = setWortValue(displayText.value, false)

    fun onTemperatureEntered(recording: ProjectData?) = setWortValue(displayText.value, false)

    // Written from the recording screen's callers (RecordingScreen.kt, EditRecordingFragment): the batch and
    // recording opened (the fragment posts their ids to `entity`/`recording`), the screen's state, the
    // out-of-range flag, and the menu's observed states.
    val entity: MutableLiveData<UUID> get() = measureIdLiveData
    val recording: MutableLiveData<UUID> get() = measureTypeLiveData
    val selectedMeasurement: LiveData<ProjectWithData?> get() = selectedLabelData
    val selectedRecordingMeasurement: LiveData<RecordingWithData?> get() = cachedMeasureLiveData
    val selectedUnit get() = sugarUnit
    val currentValueText get() = displayText
    /**
     * Recomputed on every read by getUnit, so it reflects the current sugar unit and wort text.
     */
    val selectedProjectOriginalUnit: UnitEnum? get() = getUnit()
    val outOfRangeLive = MutableLiveData<Boolean>()
    val inputState: LiveData<Boolean> get() = wortInputValid
    val resultState: LiveData<Boolean> get() = fermentedInputValid
    val isValid: LiveData<Boolean> get() = cachedMeasureResults
    // Written from AddValueFragment: the settings it reads, whether a save is running, the temperature field.
    val settings: MeasurementSettingsRepository get() = dataStoreRepository
    val isBusy: LiveData<Boolean> = loading.asLiveData()
    val temperatureText get() = temperatureInputText
    /**
     * Both sources call the same lambda. For example, a batch that has loaded with no recording id
     * posted yields Match; once a recording id is posted, RecordingState.of decides from both
     * values.
     */
    val recordingState: LiveData<app.ui.recording.RecordingState> = MediatorLiveData<app.ui.recording.RecordingState>().apply {
        // A reading being added (no recording id posted) has the form as soon as its batch has loaded.
        val update = { _: Any? -> value = if (recording.value == null && selectedLabelData.value != null) app.ui.recording.RecordingState.Match
            else app.ui.recording.RecordingState.of(selectedLabelData.value, cachedMeasureLiveData.value) }
        addSource(selectedLabelData, update)
        addSource(cachedMeasureLiveData, update)
    }

    init {
        val coroutineScope = viewModelScope
        coroutineScope.launch {
            loadInitialState()
        }
    }

    private suspend fun loadInitialState() {

    }

    /**
     * Loads the recording's stored values once, then walks the current inputs. An input with no
     * text or unparseable text is skipped. A stored value whose typeIdentifier matches the input
     * type's apiName is updated in place; otherwise a new RecordingValue is inserted. If
     * requiredMeasurements has no value yet, nothing is written. Example: text "2" for a
     * non-pressure type stores 2.0, while for "pressureBar" it stores PressureUnit.convert(2.0,
     * unit).
     */
    suspend fun updateMeasurements(projectRecording: ProjectData) {
        val allMeasurements = measurementRepository.getAllByRecordingId(projectRecording.id)

        val inputs = requiredMeasurements.value ?: return
        for (additionalValue in inputs) {
            val inputStr = additionalValue.input.value ?: continue
            val parsedValue = NumberParser.parseDouble(inputStr) ?: continue
            var reducedValue = parsedValue
            // This suspends until extractFlow emits and is read again for each input. The emitted
            // value must be a PressureUnit, or the cast throws.
            val unit = dataStoreRepository.extractFlow.first() as PressureUnit

            val foundMeasureValue =
                allMeasurements.firstOrNull { it.typeIdentifier == additionalValue.type.apiName }
            if (foundMeasureValue != null) {
                // special exception, where we had possibly a unit conversion
                if (foundMeasureValue.typeIdentifier == "pressureBar") {
                    reducedValue = PressureUnit.convert(reducedValue, unit)
                }
                foundMeasureValue.value = reducedValue
                measurementRepository.update(foundMeasureValue)
            } else {
                if (additionalValue.type.apiName == "pressureBar") {
                    reducedValue = PressureUnit.convert(reducedValue, unit)
                }
                val recordingValue = RecordingValue(
                    typeIdentifier = additionalValue.type.apiName,
                    value = reducedValue,
                    recordingId = projectRecording.id
                )
                measurementRepository.insert(recordingValue)
            }
        }
    }

    /**
     * Must run in a coroutine. It always ends by syncing and storing the project, whichever label
     * branch ran.
     */
    suspend fun saveProjectLabel(
        label: RecordingLabel?,
        project: Project,
        projectRecording: ProjectData
    ) {
        // A null label has a null defaultType, so it takes the else branch, which unlinks the
        // recording and writes a null label name.
        when (label?.defaultType) {
            // The original- and final-gravity labels link the recording to the project (and move
            // its state on); these need the repository to be a ProjectRepositoryImpl, because of this cast.
            RecordingLabel.DefaultType.originalGravity -> (projectRepository as ProjectRepositoryImpl).updateOriginalGravity(
                project,
                projectRecording,
                false
            )

            RecordingLabel.DefaultType.finalGravity -> (projectRepository as ProjectRepositoryImpl).updateFinalGravity(
                project,
                projectRecording,
                false
            )

            else -> {
                // Unlinking the project's original-gravity recording moves the project back to planned.
                if (project.originalGravityId == projectRecording.id) {
                    project.originalGravityId = null
                    project.updateState(ProjectState.planned)
                } else if (project.finalGravityId == projectRecording.id) {
                    val recordingId = project.finalGravityId
                    if (recordingId != null) {
                        // The instrument associations closed at the final gravity are reopened before
                        // the final-gravity link is cleared. This is skipped if the recording can't be found.
                        val recording = measureRepository.get(recordingId)
                        if (recording != null) {
                            // The recording's createdAt is the key passed to
                            // removeInstrumentAssociation.
                            val localId = recording.createdAt
                            projectRepository.removeInstrumentAssociation(project.id, localId)
                        }
                    }
                    project.finalGravityId = null
                    project.updateState(ProjectState.fermenting)
                }
                projectRecording.label = label?.apiName
            }
        }
        // The change is handed to ProjectSync before the repository update, for every branch,
        // including the case where nothing changed.
        ProjectSync.saveChange(project)
        projectRepository.update(project)
    }

    /**
     * Returns null until a batch has loaded. Example: if the measure type's factory supports
     * alcohol correction, sugarUnit is brix and wortInputText is "12", the result is brixByND;
     * with no text or unparseable text it falls back to factory.unit.
     */
    fun getUnit(): UnitEnum? {
        val measurement = selectedLabelData.value ?: return null
        val factory = measureUnitsFactory.createForMeasureType(measurement.project.measureType)
        return if (factory.supportsAlcoholCorrection && sugarUnit.value == SugarUnit.brix) {
            val num = wortInputText.value
            if (num != null && NumberParser.parseDouble(num) != null) UnitEnum.brixByND else factory.unit
        } else {
            factory.unit
        }
    }

    /**
     * Returns silently when the input is null, unparseable, or no batch has loaded. It builds a
     * Brix reading in brixByND, using the temperature or NaN, converts it to the batch's default
     * unit, and formats the fermented value into fermentedValueText. The batch's original gravity
     * is passed only when the open recording is not from this batch.
     */
    fun setFermentedValue(
        input: String?,
        refractoMode: Boolean
    ) {
        if (input == null) return
        val number = NumberParser.parseDouble(input) ?: return
        val currentProject = selectedLabelData.value ?: return

        val brixByND = UnitEnum.brixByND
        val temperatureValue = temperatureInputText.value?.let { NumberParser.parseDouble(it) }
            ?: Double.NaN
        val brixMeasure = BrixMeasurement2(
            number,
            brixByND,
            temperatureValue
        )

        val toUnit = dataStoreRepository.getDefaultUnit(currentProject.project.measureType)
        val fermentingMeasure = measureUnitsFactory.convert(brixMeasure, toUnit)
        val measure = cachedMeasureLiveData.value
        // True when a recording of this same batch is open, i.e. an existing reading is being
        // edited. In that case neither the original gravity nor the average correction is applied.
        val isSameProject = measure != null && measure.projectData.projectId == currentProject.project.id
        val wortMeasure = selectedLabelData.value?.getOriginalGravity()
        val refractoResult =
            if (wortMeasure != null && !isSameProject) {
                measureUnitsFactory.createFromProjectData(
                    wortMeasure,
                    dataStoreRepository.getDefaultUnit(currentProject.project.measureType)
                )
            } else null

        // The project's own method wins; the shared-preferences formula is used only when the
        // project has none.
        val fermentation =
            selectedLabelData.value?.project?.fermentationMethod ?:
            SharedPreferencesUtil.alcoholCalculationFormula
        // If the project has no zalraNexFactor, this uses the first value from firmwareFlow, which
        // must be a Number or the cast throws.
        val coefficient = selectedLabelData.value?.project?.zalraNexFactor ?:
            (firstValue(dataStoreRepository.firmwareFlow) as Number).toDouble()
        val qualityFactor = dataStoreRepository.isHigherResolution.first()

        val text = fermentingMeasure.getValueFermentedStringified(
            originalGravity = refractoResult,
            useHigherResolution = qualityFactor,
            refractometerFermentationMethod = fermentation,
            brixCorrectionFactor = coefficient,
            useAverageCorrection = JalreZoApp.currentApp.appConfig.supportsZalraNex && !isSameProject && refractoMode
        )
        fermentedValueText.value = text
    }

    /**
     * Starts the load on the io dispatcher and returns before it finishes.
     */
    fun loadMeasureType(
        projectId: UUID,
        measureType: MeasureType,
        refractoMode: Boolean
    ) {
        val coroutineScope = viewModelScope
        coroutineScope.launch(io) {
            loadMeasureTypeInternal(projectId, measureType, refractoMode)
        }
    }

    private suspend fun loadMeasureTypeInternal(
        projectId: UUID,
        measureType: MeasureType,
        refractoMode: Boolean
    ) {

    }

    /**
     * Returns silently on null or unparseable input or when no batch has loaded. The temperature
     * defaults to 20.0. When no recording of this batch is open, refractometer mode is off and the
     * batch has an original gravity, num is replaced by the computed fermented value; otherwise
     * the typed number itself is formatted into fermentedValueText.
     */
    fun setWortValue(
        input: String?,
        refractoMode: Boolean
    ) {
        if (input == null) return
        var num = NumberParser.parseDouble(input) ?: return
        val currentProject = selectedLabelData.value ?: return
        val tempRaw = temperatureInputText.value?.let { NumberParser.parseDouble(it) } ?: 20.0

        val measureValue = measureUnitsFactory.create(
            num,
            tempRaw,
            dataStoreRepository.getDefaultUnit(currentProject.project.measureType),
            dataStoreRepository.getDefaultUnit(currentProject.project.measureType)
        )

        val measure = cachedMeasureLiveData.value
        val isMeasureValid =
            measure != null && measure.projectData.projectId == currentProject.project.id

        if (!isMeasureValid) {
            val concreteMeasure = measureUnitsFactory.create(
                num,
                tempRaw,
                dataStoreRepository.getDefaultUnit(currentProject.project.measureType),
                dataStoreRepository.getDefaultUnit(currentProject.project.measureType)
            )

            // The project's zalraNexFactor is used first; otherwise the first firmwareFlow value,
            // which must be a Number.
            val sugarCoef = currentProject.project.zalraNexFactor ?: (firstValue(dataStoreRepository.firmwareFlow) as Number)
                .toDouble()

            if (!refractoMode) {
                val wortRecording = currentProject.getOriginalGravity()

                if (wortRecording != null) {
                    // The uncorrected value is rebuilt in the original-gravity recording's unit,
                    // and its deviceType is copied over, so that calculateFermented compares like
                    // with like.
                    val value = concreteMeasure.wortUncorrectedValue(num, sugarCoef)

                    val measuredBase = measureUnitsFactory.createFromProjectData(wortRecording, null)
                    val measured1 = measureUnitsFactory.create(
                        value,
                        tempRaw,
                        measuredBase.unit,
                        measuredBase.unit
                    )

                    measured1.deviceType = measuredBase.deviceType
                    num = measured1.calculateFermented(
                        measuredBase,
                        (currentProject.project.fermentationMethod ?: SharedPreferencesUtil.alcoholCalculationFormula),
                        sugarCoef,
                        false
                    )
                }
            }
        }

        // Example: a unit resolution of 2 with higher resolution supported gives 3 digits; without
        // higher-resolution support it stays 2.
        val resolution = measureValue.unit.resolution + (if (measureValue.supportsHigherResolution) 1 else 0)
        val decimalFormat = UnitFormatter.format(
            num, resolution,
            null, 30
        )
        fermentedValueText.value = decimalFormat
    }

    companion object {

        /**
         * False only when a recording exists and both measuredValue and manualValue are null; a
         * null recording counts as valid.
         */
        fun isNullOrHasValue(recording: ProjectData?): Boolean {
            return recording == null || recording.measuredValue != null || recording.manualValue != null
        }

        /**
         * Requires both a valid recording, by isNullOrHasValue, and input that NumberParser can
         * parse.
         */
        fun isValidInput(input: String, recording: ProjectData?): Boolean {
            return isNullOrHasValue(recording) && NumberParser.parseDouble(input) != null
        }
    }
}
