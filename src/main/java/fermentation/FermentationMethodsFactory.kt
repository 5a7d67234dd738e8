package fermentation

import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.firstValue
import app.gravity.AlternativeFormula
import app.gravity.BaseFormula
import app.gravity.HanghoferFormula
import app.gravity.NoCorrectionFormula
import app.gravity.NullFormula
import app.gravity.RefractometerCorrectionFormula
import app.gravity.StandardFormula
import app.gravity.StandardWineFormula
import app.measure.core.MeasureUnitFactory
import app.measure.core.Measurement2
import com.jalrezo.masterapp.enums.FermentationEnum
import javax.inject.Provider

/**
 * Builds the alcohol formula of a fermentation method over an original and a final gravity
 * reading. The wine formula takes the wine standard from the settings; methods without a formula
 * of their own give a [NullFormula], whose calculations fail with code 4.
 */
class FermentationMethodsFactory(
    val dataStoreRepository: MeasurementSettingsRepository,
    private val measureUnitFactory: Provider<MeasureUnitFactory>,
) {

    fun forGravities(originalGravity: Measurement2, finalGravity: Measurement2, fermentationEnum: FermentationEnum): BaseFormula =
        when (fermentationEnum) {
            FermentationEnum.standardBeer -> StandardFormula(originalGravity, finalGravity, measureUnitFactory.get())
            FermentationEnum.alternativeBeer -> AlternativeFormula(originalGravity, finalGravity, measureUnitFactory.get())
            FermentationEnum.hanghofer -> HanghoferFormula(originalGravity, finalGravity, measureUnitFactory.get())
            FermentationEnum.standardWine -> StandardWineFormula(
                originalGravity,
                finalGravity,
                (firstValue(dataStoreRepository.densityCorrectionFlow) as Number).toFloat(),
                measureUnitFactory.get()
            )
            FermentationEnum.refractometerStandard, FermentationEnum.refractometerSeanTerrill ->
                RefractometerCorrectionFormula(fermentationEnum, originalGravity, finalGravity)
            FermentationEnum.refractometerNone -> NoCorrectionFormula(originalGravity, finalGravity)
            else -> NullFormula(originalGravity, finalGravity).apply { alcoholText = fermentationEnum.title }
        }

    /** The formula of a method with one reading as both gravities (to ask what it can do). */
    fun forMeasureUnit(fermentationEnum: FermentationEnum, measureUnit: Measurement2): BaseFormula =
        forGravities(measureUnit, measureUnit, fermentationEnum)

    fun getFormula(fermentationEnum: FermentationEnum, measureUnit: Measurement2): BaseFormula =
        forMeasureUnit(fermentationEnum, measureUnit)
}
