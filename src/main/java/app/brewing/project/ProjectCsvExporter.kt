/*
 * Turns a project's recordings into a CSV export with one header row and one row per recording.
 * All text is in English locale format. The header has eight fixed columns, then an ABV column
 * when the current app offers ABV calculation methods, then one column per additional value type.
 * Unit settings are read once from the repository flows before the loop, so every row uses the
 * same units. Rows are built in the same column order as the header, so a change to one must be
 * made to the other.
 */
package app.brewing.project

import android.content.Context
import timing.Clock
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import app.ble.coroutines.DateFormats
import app.ui.recording.title
import app.ble.coroutines.MeasurementSettingsRepository
import app.dispatch.BundleArgsValidator
import app.measure.core.MeasureUnitFactory
import app.ui.measure.CsvExport
import app.format.UnitFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import fermentation.FermentationMethodsFactory
import compat.DeviceChecks
import com.jalrezo.masterapp.projects.recordings.composables.title

object ProjectCsvExporter {

    /**
     * Returns null when the context or project is null or there are no recordings; otherwise each
     * row has exactly as many cells as the header.
     */
    suspend fun buildCsvRows(
        projectWithData: ProjectWithData?,
        context: Context?,
        projectDetailData: List<Recording>,
        additionalValueTypes: List<LabelEntity>,
        measureUnitFactory: MeasureUnitFactory,
        fermentationMethodsFactory: FermentationMethodsFactory,
        settingsRepository: MeasurementSettingsRepository
    ): CsvExport? {
        context ?: return null
        projectWithData ?: return null
        if (projectDetailData.isEmpty()) {
            return null
        }

        val headerRow = mutableListOf(
            context.getString(R.string.csv_column_name),
            context.getString(R.string.csv_column_date),
            context.getString(R.string.csv_column_time),
            context.getString(R.string.custom_type_placeholder),
            context.getString(R.string.csv_column_temp),
            context.getString(R.string.csv_column_temp_unit),
            context.getString(R.string.csv_column_value),
            context.getString(R.string.csv_column_unit),
        )
        // This same flag later decides whether each row gets an ABV cell, which keeps the header
        // and rows aligned.
        val multiStepEnabled =
            JalreZoApp.currentApp.availableABVCalculationMethods.isNotEmpty()
        if (multiStepEnabled) {
            headerRow.add(context.getString(R.string.csv_column_abv))
        }
        val project = projectWithData.project
        // Header titles follow the order of additionalValueTypes, and the per-row loop below walks
        // the same list in the same order.
        additionalValueTypes.forEach { type ->
            headerRow.add(
                type.title(
                    context = context,
                    pressureUnit = settingsRepository.extractFlow.first() as PressureUnit
                )
            )
        }

        val resultRows = mutableListOf<MutableList<String>>()

        // The project's own factor takes precedence, and the repository value is only a fallback
        // when it is null.
        val factor = project.zalraNexFactor
            ?: (settingsRepository.firmwareFlow.first() as Number).toDouble()
        // These settings are collected once with first(), so a setting change during export cannot
        // mix units across rows.
        val isDensity = settingsRepository.densityUnitFlow.first() as Boolean
        val temperatureUnit = settingsRepository.alcoholFlow.first() as TemperatureUnit
        val pressureUnit = settingsRepository.extractFlow.first() as PressureUnit
        val apparentExtractPreviousValue = settingsRepository.apparentExtractFlow.first() == true
        projectDetailData.forEach { recording ->
            val localResultRow = mutableListOf<String>()
            val measurement =
                measureUnitFactory.createFromProjectData(recording.projectData, null)

            val valueString = measurement
                .getValueStringified(
                    Locale.ENGLISH,
                    factor,
                    isDensity
                )

            // A placeholder rather than null keeps the ABV cell present even when no ABV can be
            // computed; null means no ABV column exists.
            var alcoholValueString =
                if (multiStepEnabled) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else null

            // ABV is computed only for fermentation-capable measure types with an original gravity
            // present. With no final gravity the bound becomes Long.MAX_VALUE, so every recording
            // qualifies.
            if (measureUnitFactory.createForMeasureType(project.measureType).supportsFermentation) {
                val originalGravity = projectWithData.getOriginalGravity()
                // Recorded no later than the final gravity
                if (multiStepEnabled && originalGravity != null &&
                    recording.projectData.createdAt <= (
                            projectWithData.getFinalGravity()?.createdAt
                                ?: Long.MAX_VALUE
                            )
                ) {
                    alcoholValueString = recording.projectData.formatGravity(
                        project,
                        originalGravity,
                        measureUnitFactory,
                        fermentationMethodsFactory,
                        settingsRepository,
                        Locale.ENGLISH
                    )
                }
            }

            localResultRow.add(project.name)
            localResultRow.add(DateFormats.shortDateFormat.format(Date(recording.projectData.createdAt)))
            localResultRow.add(
                DateFormats.timeWithSecondsFormat.format(Date(recording.projectData.createdAt)),
            )

            // The label cell is chosen in order: original gravity, final gravity matched by id,
            // general reading, then the label's own title. A missing label or title falls back to
            // the placeholder.
            localResultRow.add(
                (
                        if (recording.projectData.isSameProject(projectWithData)) {
                            DeviceChecks.requireAppContext().getString(R.string.original_gravity)
                        } else if (projectWithData.getFinalGravity()?.id == recording.projectData.id) {
                            DeviceChecks.requireAppContext().getString(R.string.final_gravity)
                        } else if (recording.label?.defaultType ==
                            RecordingLabel.DefaultType.general
                        ) {
                            DeviceChecks.requireAppContext().getString(R.string.recording_general_reading)
                        } else {
                            recording.label?.title
                        }
                        ) ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            )

            val temperatureValue =
                temperatureUnit.temperatureValue(recording.projectData.temperature, temperatureUnit)
            // Formatting uses Locale.ENGLISH, so the decimal separator is a dot whatever the
            // device locale is. The resolution depends on the apparent-extract setting.
            localResultRow.add(
                UnitFormatter.formatDecimal(
                    temperatureValue,
                    temperatureUnit.resolution(apparentExtractPreviousValue),
                    Locale.ENGLISH,
                    22
                )
            )
            localResultRow.add(temperatureUnit.unit(context))

            localResultRow.add(valueString)
            localResultRow.add(measurement.readableUnit(context))

            alcoholValueString?.let { localResultRow.add(it) }
            // Each header type is looked up by matching typeIdentifier to apiName, and the first
            // match wins. When a recording has no value of that type, the placeholder fills the
            // cell, so the column count stays fixed.
            additionalValueTypes.forEach { availableTypes ->
                var valueToAdd = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                recording.additionalValues.find {
                    it.recordingAdditionalValue.typeIdentifier == availableTypes.apiName
                }?.let { additionalType ->
                    valueToAdd = additionalType.formattedValue(
                        pressureUnit = pressureUnit,
                    )
                }
                localResultRow.add(valueToAdd)
            }

            resultRows.add(localResultRow)
        }
        // The name joins the project name with the current clock value. Slashes and commas become
        // "%", so "Ale/Batch,1" gives "Ale%Batch%1_" followed by the time, and the slash cannot
        // split the name into a path.
        return CsvExport(
            fileName = "${project.name}_${Clock.now()}"
                .replace("/", "%")
                .replace(",", "%")
            ,
            header = headerRow,
            rows = resultRows
        )
    }
}
