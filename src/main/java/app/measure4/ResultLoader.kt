/*
 * Loads one recording by id and copies its data into the view model's editable state: temperature
 * text, timestamp, display and value texts, brix result, wort flag, notes and sugar unit. load()
 * emits into the given LiveDataScope on each path that returns normally. A null id emits null. A
 * recording without project data emits after only the temperature and timestamp are set. detail
 * and currentRecord can be read from outside once loading is done.
 */
package app.measure4

import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.format.UnitFormatter
import app.measure.core.Measurement2
import androidx.lifecycle.asFlow
import com.jalrezo.masterapp.enums.MeasureType
import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.first

internal class ResultLoader(
    private val recordId: UUID?,
    private val viewModel: ProjectMeasureViewModel,
) {
    var detail: ProjectWithData? = null
        private set
    var currentRecord: ProjectData? = null
        private set
    private var temperatureCorrection: Boolean = false
    private var savedRecord: Recording? = null
    private var valueCalculator: Measurement2? = null
    private var unitCalculator: Measurement2? = null
    private var recordRef: ProjectData? = null
    private var wortValue: Double? = null
    private var unit: TemperatureUnit? = null
    private var displayedText: String? = null
    private var unitCalc: Measurement2? = null

    /**
     * Steps run in sequence and the final emit comes after all view model fields are written, so
     * observers see a filled form.
     */
    suspend fun load(scope: LiveDataScope<Recording?>) {
        if (recordId == null) {
            scope.emit(null)
            return
        }
        val record: Recording? = viewModel.measureRepository.projectDataDao.getRecording(recordId)
        savedRecord = record
        val measurement = record?.projectData
        currentRecord = measurement
        // The first alcoholFlow value is cast to TemperatureUnit, which throws ClassCastException
        // if it is another type.
        val temperatureSource = viewModel.dataStoreRepository.alcoholFlow.first() as TemperatureUnit
        unit = temperatureSource
        val useAlcohol = viewModel.dataStoreRepository.isHigherResolution.first()
        temperatureCorrection = useAlcohol

        viewModel.temperatureInputText.value = if (measurement != null) {
             temperatureSource.temperatureStringified(measurement.temperature, useAlcohol, temperatureSource)
         }
         else {
             null
         }

        // A recording without data gets the current time as its timestamp.
        viewModel.timestamp.value = if (measurement != null) {
             Date(measurement.createdAt)
         }
         else {
             Date()
         }

        if (measurement == null) {
            scope.emit(record)
            return
        }
        val projectId = measurement.projectId

        recordRef = measurement
        // Takes only the project's first LiveData value; later changes are not followed.
        val projectDetails = viewModel.projectRepository.observeProject(projectId).asFlow().first()
        detail = projectDetails
        val valueCalc = viewModel.measureUnitsFactory.createFromProjectData(measurement, null)
        unitCalculator = valueCalc

        displayedText = measurement.formatMeasuredValue(
            projectDetails?.getOriginalGravity(),
            projectDetails?.project,
            viewModel.measureUnitsFactory,
            viewModel.dataStoreRepository,
            null,
        )
        // unitCalc expresses the value in brixByND. valueCalculator uses the user's unit for the
        // project's measure type, or for MeasureType.none when no project is found.
        unitCalc = viewModel.measureUnitsFactory.convert(valueCalc, UnitEnum.brixByND)
        valueCalculator = viewModel.measureUnitsFactory.convert(valueCalc, viewModel.dataStoreRepository.getUnit(projectDetails?.project?.measureType ?: MeasureType.none))
        val wortForProject = projectDetails?.project?.zalraNexFactor

        wortValue = if (wortForProject != null) {
             wortForProject
         }
         else {
             (viewModel.dataStoreRepository.firmwareFlow.first() as Number).toDouble()
         }

        val zalraNex = viewModel.dataStoreRepository.isHigherResolution.first()
        // A record already saved as wort-corrected is formatted with factor 1.0; otherwise the
        // project or firmware factor is applied.
        val valueText = valueCalculator!!.getValueStringified(
            brixCorrectionFactor = if (measurement.wortAlcoholCorrected) 1.0 else wortValue!!,
            useHigherResolution = zalraNex,
        )
        val bigDecimal = unitCalc!!.calculate(wortValue!!)

        // A manual unit other than brixByND is scaled by wortValue. For example, a result of 0.5
        // with wortValue 1.2 becomes 0.6 before formatting.
        val bigDecimalValue = bigDecimal
            .run {
                if (unitCalc!!.manualUnit != null && unitCalc!!.manualUnit != UnitEnum.brixByND) {
                    wortValue!!.times(this)
                } else this
            }

        viewModel.resultValue.value = UnitFormatter.format(bigDecimalValue, UnitEnum.brixByND)
        viewModel.valueText.value = valueText
        viewModel.displayText.value = displayedText
        val hasWort = measurement.wortAlcoholCorrected
        viewModel.wortCorrected.value = hasWort
        viewModel.notes.value = measurement.notes.orEmpty()
        // This choice feeds the sugar-unit branch in MeasurementSaver.save(). With
        // supportsZalraNex it is plato for a platoByND user unit and specificGravity otherwise;
        // without it, it is brix.
        viewModel.sugarUnit.value = if (valueCalc.supportsZalraNex) {
             if (viewModel.dataStoreRepository.getUnit(projectDetails?.project?.measureType ?: MeasureType.none) == UnitEnum.platoByND) SugarUnit.plato else SugarUnit.specificGravity
         }
         else {
             SugarUnit.brix
         }
        currentRecord = measurement
        scope.emit(record)
    }
}
