/*
 * Reads the edit screen's current inputs from ProjectMeasureViewModel and turns them into a
 * ProjectData record that is saved. save() loads the measurement, parses the temperature and value
 * texts, chooses the value and unit to store, derives the device type, and fills a reused or new
 * record. It then applies the default-label rules and persists the record through the view model
 * and repository. Each intermediate result is also copied into a private field as it is computed.
 * Any missing or unparsable input ends save() before anything is written.
 */
package app.measure4

import app.brewing.project.ZenmeVanEntity
import app.brewing.project.ProjectData
import app.record.RecordSaver.prepareUpdate as prepareForSave
import numberparse.NumberParser.parseDouble as parseLocalizedDouble
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.UUID
import kotlinx.coroutines.flow.first

internal class MeasurementSaver(
    private val viewModel: ProjectMeasureViewModel,
    private val measurementId: UUID,
    private val measureType: MeasureType,
    private val skipLabel: Boolean,
) {
    private var entity: ZenmeVanEntity? = null
    private var temperature: Double? = null
    private var valueWithUnit: Pair<Double, UnitEnum>? = null
    private var comment: CharSequence? = null
    private var unitValue: Double? = null
    private var deviceType: DeviceType? = null
    private var label: RecordingLabel? = null
    private var recordToSave: ProjectData? = null
    private var standardValue: Double? = null
    private var unitName: String? = null
    private var savedRecord: ProjectData? = null
    private var unit: UnitEnum? = null
    private var convertedValue: Double = 0.0

    suspend fun save() {
        // Without a stored measurement for measurementId nothing is saved.
        val measurement = viewModel.projectRepository.get(measurementId) ?: return
        entity = measurement

        val temperatureText = viewModel.temperatureInputText.value ?: return

        // If not success, do not save
        var temperatureValue = parseLocalizedDouble(temperatureText) ?: return

        val valueText = viewModel.displayText.value
        // Yields the value and unit to store, or null when the value text, parsed value, selected
        // label data or unit is missing; null ends save() at the elvis below. The value text must
        // parse even when a sugar-unit branch supplies the stored value instead.
        val result: Pair<Double, UnitEnum> = run {
            if (valueText == null) return@run null
            val parsedValue = parseLocalizedDouble(valueText) ?: return@run null
            val projectDetails = viewModel.selectedLabelData.value ?: return@run null
            val calculator = viewModel.measureUnitsFactory.createForMeasureType(projectDetails.project.measureType)
            val unitEnum = viewModel.getUnit() ?: return@run null
            // When the alcohol-correction branch runs but its text does not parse, control falls
            // through to the plain parsed value at the end of the block.
            if (calculator.supportsAlcoholCorrection) {
                when (viewModel.sugarUnit.value) {
                    SugarUnit.brix -> {
                        val brixText = viewModel.resultValue.value
                        val brixValue = brixText?.let { parseLocalizedDouble(it) }
                        if (brixValue != null) {
                            return@run Pair(brixValue, unitEnum)
                        }
                    }
                    SugarUnit.plato, SugarUnit.specificGravity -> {
                        val correctedText = viewModel.valueText.value
                        val correctedValue = correctedText?.let { parseLocalizedDouble(it) }
                        if (correctedValue != null) {
                            // The project's zalraNexFactor is used when set; otherwise the first
                            // firmwareFlow value is cast to Number, which throws if it is some
                            // other type.
                            val originalGravity = viewModel.selectedLabelData.value?.project?.zalraNexFactor
                                ?: (viewModel.dataStoreRepository.firmwareFlow.first() as Number).toDouble()
                            val uncorrectedValue = calculator.wortUncorrectedValue(correctedValue, originalGravity)
                            // With wortCorrected off, the uncorrected value from
                            // wortUncorrectedValue is stored; with it on, the corrected text value
                            // is stored as is.
                            return@run Pair(
                                if (!viewModel.wortCorrected.value) uncorrectedValue else correctedValue,
                                unitEnum,
                            )
                        }
                    }
                }
            }
            Pair(parsedValue, unitEnum)
        } ?: return
        valueWithUnit = result
        val value = result.first
        val unitEnum = result.second
        convertedValue = value
        unit = unitEnum

        // Temperatures are stored in Celsius, so Fahrenheit input is converted before it reaches
        // the record.
        if (viewModel.dataStoreRepository.temperatureUnit.first() == TemperatureUnit.fahrenheit) {
            temperatureValue = TemperatureUnit.fahrenheitToCelsius(temperatureValue)
        }
        temperature = temperatureValue

        // Units of the densitymeter or refractometer type pick a fixed device. Any other type uses
        // the constructor's measureType, and `!!` throws if it has no deviceGroup.
        val device = when (unitEnum.measureType) {
            MeasureType.densitymeter -> DeviceType.ED2
            MeasureType.refractometer -> DeviceType.SMARTREF1
            else -> measureType.deviceGroup!!.deviceType
        }
        deviceType = device

        // brixByND and platoByND go to the standard measured value, and every other unit goes to
        // the manual fields with its enum name. For example, 12.5 in platoByND gives standard 12.5
        // and custom null, while 1.050 in another unit gives custom 1.050 and that unit's name.
        val standard = when (unitEnum) {
            UnitEnum.brixByND, UnitEnum.platoByND -> value
            else -> null
        }
        val custom = when (unitEnum) {
            UnitEnum.brixByND, UnitEnum.platoByND -> null
            else -> value
        }
        val customName = when (unitEnum) {
            UnitEnum.brixByND, UnitEnum.platoByND -> null
            else -> unitEnum.name
        }
        standardValue = standard
        unitValue = custom
        unitName = customName

        val selectedLabel = viewModel.selectedLabel.value
        label = selectedLabel

        val current = viewModel.cachedMeasureLiveData.value
        // An existing cached record is edited in place; otherwise a new one gets a random id.
        val projectData = if (current != null) {
            current.projectData
        } else {
            ProjectData(UUID.randomUUID(), measurementId, deviceType = device.type)
        }
        // Both checks read the cached record, not projectData. A new record gets the standard and
        // the manual fields. An existing record whose measured value is set keeps its value and
        // temperature unchanged.
        if (viewModel.cachedMeasureLiveData.value?.projectData == null) {
            projectData.measuredValue = standard
            projectData.temperature = temperatureValue
        }
        if (viewModel.cachedMeasureLiveData.value?.projectData?.measuredValue == null) {
            projectData.manualValue = custom
            projectData.manualUnit = customName
            projectData.temperature = temperatureValue
        }
        projectData.wortAlcoholCorrected = viewModel.wortCorrected.value
        projectData.createdAt = viewModel.timestamp.value.time
        val notesText: CharSequence? = viewModel.notes.value
        comment = notesText
        // Empty notes are stored as null rather than as an empty string.
        projectData.notes = if (!notesText.isNullOrEmpty()) viewModel.notes.value else null
        prepareForSave(projectData)
        recordToSave = projectData

        // A conflict sets showLabelConflict and returns before any label, record or repository
        // write.
        if (!skipLabel) {
            // A default label may only point at one recording of the project
            val defaultType = selectedLabel?.defaultType
            val recordingId = projectData.id
            // An originalGravity or finalGravity label conflicts when the measurement already
            // points that role at another recording. Any other label, null included, conflicts
            // when this recording currently holds either role. For example, relabelling the
            // final-gravity recording as a plain label is refused.
            when (defaultType) {
                RecordingLabel.DefaultType.originalGravity -> {
                    val originalId = measurement.originalGravityId
                    if (originalId != null && recordingId != originalId) {
                        viewModel.showLabelConflict.value = true
                        return
                    }
                }
                RecordingLabel.DefaultType.finalGravity -> {
                    val finalId = measurement.finalGravityId
                    if (finalId != null && recordingId != finalId) {
                        viewModel.showLabelConflict.value = true
                        return
                    }
                }
                else -> {
                    val originalId = measurement.originalGravityId
                    if (originalId != null && recordingId == originalId) {
                        viewModel.showLabelConflict.value = true
                        return
                    }
                    val finalId = measurement.finalGravityId
                    if (finalId != null && recordingId == finalId) {
                        viewModel.showLabelConflict.value = true
                        return
                    }
                }
            }
        }

        // The label is saved first, then the measurements are updated and the record is upserted.
        // postValue hands the record to observers later on the main thread.
        viewModel.saveProjectLabel(selectedLabel, measurement, projectData)
        viewModel.updateMeasurements(projectData)
        savedRecord = projectData
        viewModel.measureRepository.upsert(projectData)
        viewModel.savedProjectData.postValue(projectData)
    }
}
