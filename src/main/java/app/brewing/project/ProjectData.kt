/*
 * Computes display strings for one brewing recording by comparing it with a reference recording of
 * the same project: apparent final gravity, the measured value, energy and apparent attenuation.
 * Each calculation first turns ProjectData rows into measurement inputs through
 * MeasureUnitFactory, then picks a formula from FermentationMethodsFactory or the energy methods.
 * Settings come from the DataStoreRepository flows, read once through firstValue, and from
 * SharedPreferencesUtil. The project entity passed as ub can override the fermentation method and
 * calibration factor. In the instance methods, this is the later recording and the ProjectData
 * argument is the reference, usually the original gravity.
 */
package app.brewing.project

import app.ble.coroutines.MeasurementSettingsRepository as DataStoreRepository
import app.ble.coroutines.firstValue
import app.formatting.formatResult
import fermentation.FermentationMethodsFactory
import app.gravity.NoCorrectionFormula
import resultformat.ResultFormatter
import app.measure.core.MeasureUnitFactory
import app.measure.core.Recordable
import app.numbers.formatDecimal
import timing.Clock
import app.settings.EnergyUnit
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Energy
import com.jalrezo.library.methods.MethodsWrapper.Density.Brix
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import java.util.Locale
import java.util.UUID

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the mutable
 * ones, so changing a var changes the hash of an instance already stored in a hash-based
 * collection.
 */
data class ProjectData(
    override val id: UUID,
    var projectId: UUID,
    override var temperature: Double = 0.0, // default 0
    override var measuredValue: Double? = null,
    override var manualValue: Double? = null,
    var manualUnit: String? = null,
    var deviceType: Int = DeviceType.NONE.type, // default None
    var wortAlcoholCorrected: Boolean = false,
    var createdAt: Long = Clock.now(),
    var updatedAt: Long? = null,
    override var deletedAt: Long? = null,
    val archivedAt: Long? = null,
    var notes: String? = null,
    var label: String? = null,
    override var syncState: SyncState = SyncState.created
) : RecipeRecord, SoftDeletable, Recordable {

    /**
     * Stored codes that DeviceType.fromType does not recognise fall back to DeviceType.NONE
     * instead of null.
     */
    override fun getDeviceTypeEnum(): DeviceType = DeviceType.fromType(deviceType) ?: DeviceType.NONE

    override fun getManualUnitEnum(): UnitEnum? = manualUnit?.let { UnitEnum.parse(it) }

    /**
     * Apparent final gravity of this recording relative to measurementB, formatted for the locale,
     * or the placeholder when this recording is older than the reference.
     */
    fun formatGravity(
        ub: ZenmeVanEntity,
        measurementB: ProjectData,
        measureUnitsFactory: MeasureUnitFactory,
        fermentationMethodsFactory: FermentationMethodsFactory,
        dataStoreRepository: DataStoreRepository,
        locale: Locale
    ): String {
        // The value is computed before the age check, so the calculation runs even when its result
        // is then replaced by the placeholder.
        val rawValue = calculateApparentFinalGravity(
            ub,
            measurementB,
            measureUnitsFactory,
            fermentationMethodsFactory,
            dataStoreRepository
        )
        val formatted = rawValue.formatResult(locale)
        // Recordings older than the reference recording have no valid value
        val shouldHide = this.createdAt < measurementB.createdAt
        // The comparison is strict, so a recording created at the same instant as the reference
        // still shows its value; the reference itself gets 0.0 from calculateApparentFinalGravity.
        return if (shouldHide) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else formatted
    }

    fun formatEnergyForUnit(
        measurementB: ProjectData,
        currentEnergyUnit: EnergyUnit
    ): String {
        // Stays null for apps other than brewMeister and masterApp, which makes formatEnergyValue
        // return UnitEnum.ENERGY_FALLBACK.
        val energyFormula: ((Double, Double) -> Double)? =
            when (JalreZoApp.currentApp) {
                // The inner when has no else branch, so it must cover every EnergyUnit case;
                // adding a unit means adding a branch here.
                JalreZoApp.brewMeister, JalreZoApp.masterApp -> when (currentEnergyUnit) {
                    EnergyUnit.OXFORD -> Energy::beerKcalOxford
                    EnergyUnit.MEBAK -> Energy::beerKcalMebak
                }

                else -> null
            }
        // measurementB is passed as the original recording and this as the current one.
        return formatEnergyValue(measurementB, energyFormula)
    }


    /**
     * Returns Result.success(0.0) when this is the reference recording itself; otherwise the
     * result comes from the chosen formula.
     */
    fun calculateApparentFinalGravity(
        ub: ZenmeVanEntity,
        ogRecording: ProjectData,
        measureUnitsFactory: MeasureUnitFactory,
        fermentationMethodsFactory: FermentationMethodsFactory,
        dataStoreRepository: DataStoreRepository
    ): Result<Double> {
        if (ogRecording.id == this.id) {
            return Result.success(0.0)
        }
        // This flag controls three choices below: where the fallback fermentation method comes
        // from, whether NoCorrectionFormula replaces the factory formula, and whether a
        // calibration factor other than 1.0 is used.
        val ratioOnly = JalreZoApp.currentApp.appConfig.supportsZalraNex

        // Refractometer projects in ratio-only mode read the method from the data store; every
        // other case reads it from SharedPreferencesUtil.
        val hydrometerV2 = if (ub.measureType == MeasureType.refractometer && ratioOnly) {
            firstValue(dataStoreRepository.measurementModeFlow) as FermentationEnum
        } else {
            SharedPreferencesUtil.alcoholCalculationFormula
        }
        // A fermentation method set on the project entity always wins over both stored settings.
        val currentBeerFermentation = ub.fermentationMethod ?: hydrometerV2

        // A null unit argument is passed for both recordings, so the inputs are built without a
        // requested unit.
        val originalMeasurementInput = measureUnitsFactory.createFromProjectData(ogRecording, null)

        val currentMeasurementInput = measureUnitsFactory.createFromProjectData(this, null)

        // Both conditions are needed: a wort-corrected recording outside ratio-only mode still
        // goes through the factory formula.
        val formulaProvider = if (this.wortAlcoholCorrected && ratioOnly) {
            NoCorrectionFormula(originalGravity = originalMeasurementInput, finalGravity = currentMeasurementInput)
        } else {
            fermentationMethodsFactory.forGravities(
                originalMeasurementInput,
                currentMeasurementInput,
                currentBeerFermentation
            )
        }

        // The project's factor wins over the stored firmware value; outside ratio-only mode the
        // factor is fixed at 1.0.
        val calibrationFactorC = if (ratioOnly) {
            ub.zalraNexFactor ?: (firstValue(dataStoreRepository.firmwareFlow) as Number).toDouble()
        } else {
            1.0
        }
        val result = formulaProvider.calculate(
            value = calibrationFactorC,
            isCorrectionActive = this.wortAlcoholCorrected
        )
        return result
    }

    fun formatMeasuredValue(
        recordB: ProjectData?,
        ub: ZenmeVanEntity?,
        measureUnitsFactory: MeasureUnitFactory,
        dataStoreRepository: DataStoreRepository,
        ue: UnitEnum?
    ): String {
        val measurementA = measureUnitsFactory.createFromProjectData(this, ue)

        // All three settings are read up front; the method and factor may be replaced below for
        // this recording.
        var calibrationFactorC = (firstValue(dataStoreRepository.firmwareFlow) as Number).toDouble()
        val waterPhValue = firstValue(dataStoreRepository.densityUnitFlow) as Boolean
        var currentBeerFermentationMethod = firstValue(dataStoreRepository.measurementModeFlow) as FermentationEnum

        // With a reference recording the value is shown as fermented; without one it is shown as a
        // plain reading.
        val result = if (recordB != null) {
            val measurementB = measureUnitsFactory.createFromProjectData(recordB, null)
            val activeMethod: FermentationEnum?

            /** Wort-corrected readings in ratio-only mode use no fermentation method */
            if (this.wortAlcoholCorrected && JalreZoApp.currentApp.appConfig.supportsZalraNex) {
                // The local variable is reassigned too, so both names hold refractometerNone from
                // here on.
                activeMethod = FermentationEnum.refractometerNone
                currentBeerFermentationMethod = activeMethod
            } else {
                activeMethod = ub?.fermentationMethod ?: currentBeerFermentationMethod
            }

            /** Correction 1.0 */
            calibrationFactorC = if (this.wortAlcoholCorrected) {
                1.0
            } else {
                // Uncorrected readings use the project's factor when it has one, otherwise the
                // stored firmware value.
                ub?.zalraNexFactor ?: calibrationFactorC
            }

            // The reference is passed only when this recording is strictly newer; an equal or
            // older recording gets null as original gravity.
            val currentMeasurement = if (this.createdAt > recordB.createdAt) measurementB else null
            measurementA.getValueFermentedStringified(
                originalGravity = currentMeasurement,
                useHigherResolution = waterPhValue,
                refractometerFermentationMethod = activeMethod,
                brixCorrectionFactor = calibrationFactorC,
                useAverageCorrection = this.wortAlcoholCorrected
            )
        } else {
            // This path never forces the factor to 1.0, even for wort-corrected recordings.
            calibrationFactorC = ub?.zalraNexFactor ?: calibrationFactorC
            measurementA.getValueStringified(
                brixCorrectionFactor = calibrationFactorC,
                useHigherResolution = waterPhValue
            )
        }
        return result
    }

    /**
     * measurementA is the original recording and this is the current one; SMARTREF1 originals
     * always show the placeholder.
     */
    fun formatEnergyValue(
        measurementA: ProjectData,
        energyFormula: ((Double, Double) -> Double)?
    ): String {
        if (measurementA.deviceType == DeviceType.SMARTREF1.type) {
            return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        }

        val (originalPlato, platoActual) = toPlatoPair(measurementA, this)
        // A null formula gives NaN, so a missing formula and a formula that returns NaN both end
        // in ENERGY_FALLBACK.
        val value = energyFormula?.invoke(originalPlato, platoActual) ?: Double.NaN

        return if (value.isNaN()) {
            UnitEnum.ENERGY_FALLBACK
        } else {
            value.formatDecimal()
        }
    }

    /** Marked deleted and kept until the deletion is synced. */
    fun isDeleted(): Boolean = deletedAt != null

    /**
     * True when this recording is the one p reports as its original gravity; when p has none, null
     * never equals this id, so the result is false.
     */
    fun isSameProject(p: ProjectWithData): Boolean {
        return (p.getOriginalGravity()?.id ?: null) == id
    }

    companion object {

        /**
         * Only a SMARTREF1 original goes through the measurement factory; any other device type
         * uses the raw Plato conversion in toPlatoPair.
         */
        fun formatApparentAttenuation(
            measurementA: ProjectData,
            measurementB: ProjectData,
            ub: ZenmeVanEntity,
            measureUnitsFactory: MeasureUnitFactory,
            fermentationMethodsFactory: FermentationMethodsFactory,
            dataStoreRepository: DataStoreRepository
        ): String {
            val valuePair = if (measurementA.deviceType == DeviceType.SMARTREF1.type) {
                val inputA = measureUnitsFactory.createFromProjectData(measurementA, null)
                val inputB = measureUnitsFactory.createFromProjectData(measurementB, null)

                // If either input lacks fermentation support, both values are NaN and
                // ResultFormatter receives that pair.
                if (inputA.supportsFermentation && inputB.supportsFermentation) {
                    if (inputA.supportsZalraNex && inputB.supportsZalraNex) {

                        val calibrationFactorC = ub.zalraNexFactor ?: (firstValue(dataStoreRepository.firmwareFlow) as Number).toDouble()
                        val valuePlatoA = inputA.calculate(brixCorrectionFactor = calibrationFactorC)
                        val valuePlatoB = inputB.calculate(brixCorrectionFactor = calibrationFactorC)

                        // Readings in sg2020BeerByND are converted to Plato; any other unit is
                        // taken as Plato already.
                        val measurementOgNumber = if (inputA.unit == UnitEnum.sg2020BeerByND) SpecificGravity.specificGravityToPlato(valuePlatoA) else valuePlatoA
                        val measurementPgNumber =
                            if (inputB.unit == UnitEnum.sg2020BeerByND) SpecificGravity.specificGravityToPlato(valuePlatoB) else valuePlatoB

                        // An uncorrected current reading is scaled by the factor, for example 6.0
                        // with a factor of 1.04 gives 6.24; a corrected reading stays 6.0.
                        val measurementBRatioNo = if (measurementB.wortAlcoholCorrected) measurementPgNumber else measurementPgNumber * calibrationFactorC

                        val fermentationMethodType = if (measurementB.wortAlcoholCorrected) FermentationEnum.refractometerNone else ub.fermentationMethod

                        val factorySettings = fermentationMethodsFactory.dataStoreRepository

                        // do obtain current type of formula
                        val currCalculation = if (JalreZoApp.isBrewMeister) {
                            // The project's method or refractometerNone comes first; the data
                            // store setting is read only when both are absent.
                            val selectedMethod = fermentationMethodType ?: firstValue(factorySettings.measurementModeFlow) as FermentationEnum
                            fermentationMethodsFactory.forGravities(
                                inputA,
                                inputB,
                                when (inputA.deviceType == DeviceType.SMARTREF1) {
                                    true -> selectedMethod

                                    false -> SharedPreferencesUtil.alcoholCalculationFormula
                                }
                            ).calculateApparentFinalGravityPlato(
                                esg = measurementOgNumber,
                                fgp = measurementBRatioNo,
                                fg = calibrationFactorC
                            )
                        } else {
                            // Outside brewMeister the stored formula is always used, ignoring the
                            // project method and the wort correction choice.
                            fermentationMethodsFactory.forGravities(
                                inputA,
                                inputB,
                                SharedPreferencesUtil.alcoholCalculationFormula
                            ).calculateApparentFinalGravityPlato(
                                esg = measurementOgNumber,
                                fgp = measurementBRatioNo,
                                fg = calibrationFactorC
                            )
                        }

                        Pair(
                            measurementOgNumber,
                            currCalculation
                        )
                    } else {
                        // Without support on both inputs, the readings are converted to brixByND
                        // and calculated with a neutral factor of 1.0.
                        val bxCalibrationFactorC = 1.0

                        val convA = measureUnitsFactory.convert(inputA, UnitEnum.brixByND)
                        val convB = measureUnitsFactory.convert(inputB, UnitEnum.brixByND)

                        val valuePlatoA = convA.calculate(brixCorrectionFactor = bxCalibrationFactorC)

                        // Average correction is turned off here whatever the recordings'
                        // wortAlcoholCorrected flags are.
                        val currCalculation = convB.calculateFermented(
                            og = convA,
                            fermentationMethod = SharedPreferencesUtil.alcoholCalculationFormula,
                            brixCorrectionFactor = bxCalibrationFactorC,
                            useAverageCorrection = false
                        )

                        Pair(
                            valuePlatoA,
                            currCalculation
                        )
                    }
                } else {
                    Pair(Double.NaN, Double.NaN)
                }
            } else {
                toPlatoPair(measurementA, measurementB)
            }
            return ResultFormatter.format(valuePair.first, valuePair.second)
        }

        /**
         * Converts both recordings to Plato without the measurement factory; the first element
         * comes from record, the second from recordB.
         */
        fun toPlatoPair(record: ProjectData, recordB: ProjectData): Pair<Double, Double> {
            /** 1st Converted Number */
            val originalRefractiveIndex = record.measuredValue ?: 0.0
            val temperature = record.temperature
            // -99.0 marks a reading below the usable range
            val originalPlatoSg = (if (originalRefractiveIndex < 0.7) -99.0 else Brix.degreesBrix(
                originalRefractiveIndex, temperature
            ))
            val originalManualSg = record.manualValue
            val originalManualSg2 = record.getManualUnitEnum()

            // A manual reading replaces the device reading only when both value and unit are set;
            // it is converted from specific gravity when the unit allows it and otherwise used as
            // entered.
            val originalPlato = if (originalManualSg != null && originalManualSg2 != null) {
                if (originalManualSg2.canConvertToPlato) SpecificGravity.specificGravityToPlato(originalManualSg) else originalManualSg
            } else originalPlatoSg

            /** 2nd Converted Number */
            val platoRefractiveIndex = recordB.measuredValue ?: 0.0
            val currentTemperature = recordB.temperature
            // The same threshold and temperature rule as for the first recording, using recordB's
            // own temperature.
            val platoSg = (if (platoRefractiveIndex < 0.7) -99.0 else Brix.degreesBrix(
                platoRefractiveIndex, currentTemperature
            ))
            val manualSg = recordB.manualValue
            val manualSg2 = recordB.getManualUnitEnum()

            // The same manual-over-device rule as for the first recording, applied to recordB.
            val platoActual = if (manualSg != null && manualSg2 != null) {
                if (manualSg2.canConvertToPlato) SpecificGravity.specificGravityToPlato(manualSg) else manualSg
            } else platoSg

            return Pair(originalPlato, platoActual)
        }
    }
}
