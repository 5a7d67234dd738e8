package app.measure.core

import app.ble.coroutines.MeasurementSettingsRepository
import app.gravity.PlatoFormula
import app.measure.units.BaboMeasurement
import app.measure.units.BrixMeasurement2
import app.measure.units.CalciumChlorideMeasurement
import app.measure.units.CornSyrupConcentration
import app.measure.units.CornSyrupDeConcentration
import app.measure.units.CuttingOilConcentration
import app.measure.units.CustomTdsMeasurement
import app.measure.units.EthyleneGlycolConcentrationMeasurement
import app.measure.units.EthyleneGlycolFreezingPoint
import app.measure.units.EthyleneGlycolFreezingPointFahrenheit
import app.measure.units.EthyleneGlycolWeightMeasurement
import app.measure.units.FructoseConcentration
import app.measure.units.GlucoseConcentration
import app.measure.units.HighFructoseCornSyrupUnit
import app.measure.units.HighMaltoseCornSyrupUnit
import app.measure.units.InvertSugarUnit
import app.measure.units.OechsleGerUnit
import app.measure.units.PotentialAlcoholBrixUnit
import app.measure.units.PotentialAlcoholOechsleUnit
import app.measure.units.PropyleneGlycolConcentration
import app.measure.units.PropyleneGlycolFreezingPoint
import app.measure.units.PropyleneGlycolWeightMeasurement
import app.measure.units.RI2020SgUnit
import app.measure.units.RefractiveIndexMeasure13
import app.measure.units.RefractiveIndexMeasure17
import app.measure.units.RefractiveIndexMeasure19
import app.measure.units.RefractiveIndexMeasure30
import app.measure.units.RefractiveIndexMeasure35
import app.measure.units.RefractiveIndexMeasure36
import app.measure.units.RefractiveIndexMeasure37
import app.measure.units.RefractiveIndexMeasure39
import app.measure.units.RefractiveIndexMeasure48
import app.measure.units.RefractiveIndexMeasure6
import app.measure.units.RefractiveIndexMeasure68
import app.measure.units.RefractiveIndexMeasure69
import app.measure.units.SalinityMeasurement
import app.measure.units.TdsMeasurement
import app.measure.units.UrineSgMeasurement
import units.sg.AlcoholVolumeAt15Measure
import units.sg.AlcoholVolumeDmaMeasure
import units.sg.AlcoholVolumeMeasure
import units.sg.AlcoholWeightMeasure
import units.sg.BaboMeasure
import units.sg.BaumeMeasure
import units.sg.BrixMeasure
import units.sg.DensityMeasure
import units.sg.DissolvedSugarMeasure
import units.sg.KmwMeasure
import units.sg.NihonshuDoSmvMeasure
import units.sg.OechsleMeasure
import units.sg.PlatoMeasure
import units.sg.ProofUkMeasure
import units.sg.ProofUsMeasure
import units.sg.SpecificGravity1515BeerMeasure
import units.sg.SpecificGravity204BeerMeasure
import units.sg.SpecificGravity2020Density
import units.sg.SpecificGravityBeerCoefficientMeasure
import units.sg.SpecificGravityCurrentTemperatureMeasure
import units.sg.WineSpecificGravity
import fermentation.FermentationMethodsFactory
import inject.Provider
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import kotlin.NoWhenBranchMatchedException

/**
 * Fabrica principal para crear unidades de medicion dentro de la app.
 *
 * Segun el tipo de equipo y la unidad seleccionada, devuelve la implementacion
 * adecuada de [Measurement2].
 */
class MeasureUnitFactory(
    private val settings: MeasurementSettingsRepository,
    private val fermentationProvider: Provider<FermentationMethodsFactory>
) {

    /**
     * Asks the fermentation factory for the formula of the first measurement mode. It passes a
     * zero-valued measurement in UnitEnum.none. The cast throws ClassCastException if the returned
     * formula is not a PlatoFormula. Only the ordinal 6 and 39 branches call this.
     */
    fun getFermentationData(): PlatoFormula {
        return fermentationProvider.get().getFormula(
            settings.measurementModes.first(),
            UndefinedMeasurement(0.0, UnitEnum.none, 0.0)
        ) as PlatoFormula
    }

    /**
     * The first temperature setting goes through Float before it is widened back to Double, so
     * only float precision survives. For example, a Double 20.1 comes back as 20.100000381469727.
     * This result is the coefficient for the beer SG, Baume and wine SG classes.
     */
    fun getCoefficient(): Double {
        return settings.temperatures.first().toFloat().toDouble()
    }

    /**
     * Equivalent to createDefault with the settings' default unit for that measure type.
     */
    fun createForMeasureType(measureType: MeasureType): Measurement2 {
        val defaultUnit = settings.getDefaultUnit(measureType)
        return createDefault(defaultUnit)
    }

    /**
     * Manual entries take precedence. When both manualValue and manualUnitEnum are present, the
     * value is read in manualUnitEnum and built for unit, or for the device's default unit when
     * unit is null. Otherwise the measured value is dispatched by device type, using 0.0 when no
     * measured value is stored.
     */
    fun createFromProjectData(projectData: InstrumentAssociation, unit: UnitEnum?): Measurement2 {
        var measurementUnit: Measurement2? = null
        val manualValue = projectData.manualValue
        val manualUnitEnum = projectData.manualUnitEnum
        if (manualValue != null && manualUnitEnum != null) {
            // DeviceType.NONE is treated as ED2, so a manual entry without a device still resolves
            // a default unit and gets a concrete device type.
            var dType = projectData.deviceTypeEnum
            if (dType == DeviceType.NONE) dType = DeviceType.ED2

            val finalUnit = unit ?: settings.getDefaultUnit(dType.measureType)

            // This goes through createByUnit, so finalUnit must have a branch there or the call
            // throws NoWhenBranchMatchedException.
            measurementUnit = create(
                value = manualValue,
                temperature = projectData.temperature,
                unit = manualUnitEnum,
                selectedUnitEnum = finalUnit
            )
            // createByUnit takes no device parameter, so the device type is set on the result
            // afterwards.
            measurementUnit.deviceType = dType
        } else {
            // An explicit unit fills both the density and the refractometer slot, and only the
            // slot matching the device type is consulted. When unit is null, each slot gets its
            // own default from settings.
            measurementUnit = createForDevice(
                projectData.measuredValue ?: 0.0,
                projectData.temperature,
                projectData.deviceTypeEnum,
                unit ?: settings.getDefaultUnit(MeasureType.densitymeter),
                unit ?: settings.getDefaultUnit(MeasureType.refractometer)
            )
        }
        return requireNotNull(measurementUnit) { "getMeasurementUnit baseMeasurementUnit is null" }
    }

    /**
     * Builds a zero value at zero temperature, with unit as both the source and the selected unit.
     * It throws for any ordinal that createByUnit does not list.
     */
    fun createDefault(unit: UnitEnum): Measurement2 {
        return createByUnit(0.0, 0.0, unit, unit)
    }

    fun create(value: Double, temperature: Double, unit: UnitEnum, selectedUnitEnum: UnitEnum): Measurement2 {
        return createByUnit(value, temperature, unit, selectedUnitEnum)
    }

    /**
     * Kotlin evaluates default parameters on every call, so omitted units reflect the current
     * settings. Devices other than ED1, ED2 and SMARTREF1 always yield UndefinedMeasurement.
     */
    fun createForDevice(
        value: Double,
        temperature: Double,
        device: DeviceType,
        definedDensityUnit: UnitEnum = settings.getDefaultUnit(MeasureType.densitymeter),
        definedRefractiveIndexUnit: UnitEnum = settings.getDefaultUnit(MeasureType.refractometer)
    ): Measurement2 {
        return when (device) {
            // Density units are matched by enum constant, so UnitEnum order does not affect this
            // branch. Any unit without a branch, including refractometer units, yields
            // UndefinedMeasurement.
            DeviceType.ED1, DeviceType.ED2 -> {
                when (definedDensityUnit) {
                    UnitEnum.brix -> BrixMeasure(value, temperature, device)
                    UnitEnum.alcoholVolume -> AlcoholVolumeMeasure(value, temperature, device)
                    UnitEnum.alcoholWeight -> AlcoholWeightMeasure(value, temperature, device)
                    UnitEnum.plato -> PlatoMeasure(value, temperature, device)
                    UnitEnum.specificGravityBeerCoefficient -> SpecificGravityBeerCoefficientMeasure(
                        value,
                        temperature,
                        device,
                        getCoefficient()
                    )
                    UnitEnum.specificGravityCurrentTemperature -> SpecificGravityCurrentTemperatureMeasure(
                        value,
                        temperature,
                        device
                    )
                    UnitEnum.specificGravity1515Beer -> SpecificGravity1515BeerMeasure(
                        value,
                        temperature,
                        device,
                        getCoefficient()
                    )
                    UnitEnum.specificGravity204Beer -> SpecificGravity204BeerMeasure(
                        value,
                        temperature,
                        device,
                        getCoefficient()
                    )
                    UnitEnum.density -> DensityMeasure(value, temperature, device)
                    UnitEnum.alcoholVolumeDma -> AlcoholVolumeDmaMeasure(value, temperature, device)
                    UnitEnum.baume -> BaumeMeasure(
                        value,
                        temperature,
                        device,
                        getCoefficient()
                    )
                    UnitEnum.oechsle -> OechsleMeasure(value, temperature, device)
                    UnitEnum.kmw -> KmwMeasure(value, temperature, device)
                    UnitEnum.dissolvedSugar -> DissolvedSugarMeasure(value, temperature, device)
                    UnitEnum.alcoholVolumeAt15 -> AlcoholVolumeAt15Measure(value, temperature, device)
                    UnitEnum.proofUS -> ProofUsMeasure(value, temperature, device)
                    UnitEnum.proofUK -> ProofUkMeasure(value, temperature, device)
                    UnitEnum.babo -> BaboMeasure(value, temperature, device)
                    UnitEnum.nihonshuDoSMV -> NihonshuDoSmvMeasure(value, temperature, device)
                    UnitEnum.specificGravity2020Wine -> WineSpecificGravity(
                        value,
                        temperature,
                        device,
                        getCoefficient()
                    )

                    UnitEnum.salinitySG2020ByDensity -> SpecificGravity2020Density(value, temperature, device)
                    else -> UndefinedMeasurement(value, temperature, device)
                }
            }

            // Refractometer units are matched by UnitEnum ordinal, so these numbers are tied to
            // UnitEnum's declaration order. They are the refractometer subset of createByUnit and
            // build the same classes with the same extra arguments. A unit added or renumbered in
            // one table needs the same change in the other. Unlisted ordinals give
            // UndefinedMeasurement here instead of throwing.
            DeviceType.SMARTREF1 -> {
                // Las ramas se eligen por el ordinal de UnitEnum
                when (definedRefractiveIndexUnit.ordinal) {
                    6 -> RefractiveIndexMeasure6(
                        value,
                        temperature,
                        device,
                        getFermentationData()
                    )
                    2 -> BrixMeasurement2(value, temperature, device)
                    13 -> RefractiveIndexMeasure13(value, temperature, device)
                    17 -> RefractiveIndexMeasure17(value, temperature, device)
                    18 -> BaboMeasurement(value, temperature, device)
                    19 -> RefractiveIndexMeasure19(value, temperature, device)
                    27 -> EthyleneGlycolConcentrationMeasurement(
                        value,
                        temperature,
                        device
                    )

                    28 -> PropyleneGlycolConcentration(
                        value,
                        temperature,
                        device
                    )

                    29 -> EthyleneGlycolFreezingPoint(
                        value,
                        temperature,
                        device
                    )

                    30 -> RefractiveIndexMeasure30(value, temperature, device)
                    31 -> EthyleneGlycolFreezingPointFahrenheit(
                        value,
                        temperature,
                        device
                    )

                    32 -> PropyleneGlycolFreezingPoint(
                        value,
                        temperature,
                        device
                    )

                    33 -> EthyleneGlycolWeightMeasurement(
                        value,
                        temperature,
                        device
                    )

                    34 -> PropyleneGlycolWeightMeasurement(
                        value,
                        temperature,
                        device
                    )

                    35 -> RefractiveIndexMeasure35(value, temperature, device)
                    36 -> RefractiveIndexMeasure36(value, temperature, device)
                    37 -> RefractiveIndexMeasure37(value, temperature, device)
                    38 -> RI2020SgUnit(value, temperature, device)
                    39 -> RefractiveIndexMeasure39(
                        value,
                        temperature,
                        device,
                        getFermentationData()
                    )

                    40 -> SalinityMeasurement(value, temperature, device)
                    41 -> TdsMeasurement(value, temperature, device)
                    // The setting is read once, when the measurement is constructed, and passed as
                    // a Float value.
                    42 -> CustomTdsMeasurement(
                        value,
                        temperature,
                        device,
                        settings.unitSetting(UnitEnum.tdsCustom).first().toFloat()
                    )
                    43 -> CuttingOilConcentration(
                        value,
                        temperature,
                        device,
                        settings.unitSetting(UnitEnum.cuttingOil).first().toFloat()
                    )
                    44 -> GlucoseConcentration(value, temperature, device)
                    45 -> FructoseConcentration(value, temperature, device)
                    46 -> InvertSugarUnit(value, temperature, device)
                    47 -> OechsleGerUnit(value, temperature, device)
                    48 -> RefractiveIndexMeasure48(
                        value,
                        temperature,
                        device
                    )
                    50 -> HighFructoseCornSyrupUnit(value, temperature, device, 0)
                    51 -> HighFructoseCornSyrupUnit(value, temperature, device, 1)
                    52 -> HighFructoseCornSyrupUnit(value, temperature, device, 2)
                    53 -> HighMaltoseCornSyrupUnit(value, temperature, device, 0)
                    54 -> HighMaltoseCornSyrupUnit(value, temperature, device, 1)
                    55 -> CornSyrupConcentration(value, temperature, device, 0)
                    56 -> CornSyrupConcentration(value, temperature, device, 1)
                    57 -> CornSyrupConcentration(value, temperature, device, 2)
                    58 -> CornSyrupDeConcentration(value, temperature, device, 0)
                    59 -> CornSyrupDeConcentration(value, temperature, device, 1)
                    60 -> CornSyrupDeConcentration(value, temperature, device, 2)
                    61 -> CornSyrupDeConcentration(value, temperature, device, 3)
                    62 -> PotentialAlcoholBrixUnit(
                        value,
                        temperature,
                        device,
                        settings.unitSetting(UnitEnum.potentialAlcoholBrix).first().toFloat()
                    )
                    63 -> PotentialAlcoholOechsleUnit(value, temperature, device)
                    64 -> UrineSgMeasurement(value, temperature, device, 2)
                    65 -> UrineSgMeasurement(value, temperature, device, 0)
                    66 -> UrineSgMeasurement(value, temperature, device, 1)
                    67 -> UrineSgMeasurement(value, temperature, device, 3)
                    68 -> RefractiveIndexMeasure68(value, temperature, device)
                    69 -> RefractiveIndexMeasure69(value, temperature, device)

                    70 -> CalciumChlorideMeasurement(
                        value,
                        temperature,
                        device
                    )
                    else -> UndefinedMeasurement(value, temperature, device)
                }
            }

            else -> UndefinedMeasurement(value, temperature, device)
        }
    }

    /**
     * Picks the class by selectedUnit.ordinal, so each number has to match the declaration
     * position of the intended UnitEnum constant. Inserting or reordering constants in UnitEnum
     * changes which class is built without any compile error. Ordinal 0 gives
     * UndefinedMeasurement, and any ordinal without a branch throws NoWhenBranchMatchedException.
     * createForDevice instead falls back to UndefinedMeasurement. unit is the unit the value is
     * expressed in, and selectedUnit chooses the class.
     */
    fun createByUnit(value: Double, temperature: Double, unit: UnitEnum, selectedUnit: UnitEnum): Measurement2 {
        // Las ramas se eligen por el ordinal de UnitEnum
        return when (selectedUnit.ordinal) {
            1 -> BrixMeasure(value, unit, temperature)
            3 -> AlcoholVolumeMeasure(value, unit, temperature)
            4 -> AlcoholWeightMeasure(value, unit, temperature)
            5 -> PlatoMeasure(value, unit, temperature)
            7 -> SpecificGravityBeerCoefficientMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            8 -> SpecificGravityCurrentTemperatureMeasure(
                value,
                unit,
                temperature
            )
            10 -> SpecificGravity1515BeerMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            9 -> SpecificGravity204BeerMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            11 -> DensityMeasure(value, unit, temperature)
            12 -> AlcoholVolumeDmaMeasure(value, unit, temperature)
            14 -> BaumeMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            15 -> OechsleMeasure(value, unit, temperature)
            16 -> KmwMeasure(value, unit, temperature)
            20 -> DissolvedSugarMeasure(value, unit, temperature)
            21 -> AlcoholVolumeAt15Measure(value, unit, temperature)
            22 -> ProofUsMeasure(value, unit, temperature)
            23 -> ProofUkMeasure(value, unit, temperature)
            24 -> BaboMeasure(value, unit, temperature)
            25 -> NihonshuDoSmvMeasure(value, unit, temperature)
            26 -> WineSpecificGravity(
                value,
                unit,
                temperature,
                getCoefficient()
            )

            49 -> SpecificGravity2020Density(value, unit, temperature)
            6 -> RefractiveIndexMeasure6(value, unit, temperature, getFermentationData())
            2 -> BrixMeasurement2(value, unit, temperature)
            13 -> RefractiveIndexMeasure13(value, unit, temperature)
            17 -> RefractiveIndexMeasure17(value, unit, temperature)
            18 -> BaboMeasurement(value, unit, temperature)
            19 -> RefractiveIndexMeasure19(value, unit, temperature)
            27 -> EthyleneGlycolConcentrationMeasurement(value, unit, temperature)
            28 -> PropyleneGlycolConcentration(value, unit, temperature)
            29 -> EthyleneGlycolFreezingPoint(value, unit, temperature)
            30 -> RefractiveIndexMeasure30(value, unit, temperature)
            31 -> EthyleneGlycolFreezingPointFahrenheit(value, unit, temperature)
            32 -> PropyleneGlycolFreezingPoint(value, unit, temperature)
            33 -> EthyleneGlycolWeightMeasurement(value, unit, temperature)
            34 -> PropyleneGlycolWeightMeasurement(value, unit, temperature)
            35 -> RefractiveIndexMeasure35(value, unit, temperature)
            36 -> RefractiveIndexMeasure36(value, unit, temperature)
            37 -> RefractiveIndexMeasure37(value, unit, temperature)
            38 -> RI2020SgUnit(value, unit, temperature)
            39 -> RefractiveIndexMeasure39(value, unit, temperature, getFermentationData())
            40 -> SalinityMeasurement(value, unit, temperature)
            41 -> TdsMeasurement(value, unit, temperature)
            42 -> CustomTdsMeasurement(value, unit, temperature, settings.unitSetting(UnitEnum.tdsCustom).first().toFloat())
            43 -> CuttingOilConcentration(
                value,
                unit,
                temperature,
                settings.unitSetting(UnitEnum.cuttingOil).first().toFloat()
            )
            44 -> GlucoseConcentration(value, unit, temperature)
            45 -> FructoseConcentration(value, unit, temperature)
            46 -> InvertSugarUnit(value, unit, temperature)
            47 -> OechsleGerUnit(value, unit, temperature)
            48 -> RefractiveIndexMeasure48(value, unit, temperature)
            50 -> HighFructoseCornSyrupUnit(value, unit, temperature, 0)
            51 -> HighFructoseCornSyrupUnit(value, unit, temperature, 1)
            52 -> HighFructoseCornSyrupUnit(value, unit, temperature, 2)
            53 -> HighMaltoseCornSyrupUnit(value, unit, temperature, 0)
            54 -> HighMaltoseCornSyrupUnit(value, unit, temperature, 1)
            55 -> CornSyrupConcentration(value, unit, temperature, 0)
            56 -> CornSyrupConcentration(value, unit, temperature, 1)
            57 -> CornSyrupConcentration(value, unit, temperature, 2)
            58 -> CornSyrupDeConcentration(value, unit, temperature, 0)
            59 -> CornSyrupDeConcentration(value, unit, temperature, 1)
            60 -> CornSyrupDeConcentration(value, unit, temperature, 2)
            61 -> CornSyrupDeConcentration(value, unit, temperature, 3)
            62 -> PotentialAlcoholBrixUnit(value, unit, temperature, settings.unitSetting(UnitEnum.potentialAlcoholBrix).first().toFloat())
            63 -> PotentialAlcoholOechsleUnit(value, unit, temperature)
            64 -> UrineSgMeasurement(value, unit, temperature, 2)
            65 -> UrineSgMeasurement(value, unit, temperature, 0)
            66 -> UrineSgMeasurement(value, unit, temperature, 1)
            67 -> UrineSgMeasurement(value, unit, temperature, 3)
            68 -> RefractiveIndexMeasure68(value, unit, temperature)
            69 -> RefractiveIndexMeasure69(value, unit, temperature)
            70 -> CalciumChlorideMeasurement(
                value,
                unit,
                temperature
            )

            0 -> UndefinedMeasurement(value, unit, temperature)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Rebuilds the measurement in the target unit from the most direct data available. It uses the
     * raw device reading first, then the manual value in its own unit, and otherwise a zero value
     * in the target unit. Temperature is always carried over.
     */
    fun convert(measureUnit: Measurement2, unit: UnitEnum): Measurement2 {
        return when {
            // The raw reading is dispatched by the measurement's device type with the target unit
            // in both slots. A unit that the device's branch does not list yields
            // UndefinedMeasurement.
            measureUnit.raw != null -> {
                createForDevice(
                    measureUnit.raw!!,
                    measureUnit.temperature,
                    measureUnit.deviceType,
                    unit,
                    unit
                )
            }

            // The manual value stays in its original unit and only the selected unit changes. The
            // target unit must therefore have a branch in createByUnit, or this throws.
            measureUnit.manualValue != null && measureUnit.manualUnit != null -> {
                createByUnit(measureUnit.manualValue!!, measureUnit.temperature, measureUnit.manualUnit!!, unit)
            }

            else -> {
                // With no source value, the result is 0.0 expressed in the target unit.
                createByUnit(0.0, measureUnit.temperature, unit, unit)
            }
        }
    }
}
