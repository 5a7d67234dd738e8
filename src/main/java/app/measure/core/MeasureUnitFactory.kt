/*
 * Turns a reading, either a raw device value or a manually entered value with its unit, into the
 * Measurement2 subclass for the unit the user has chosen. There are two routing tables.
 * createForDevice branches first on device type and then on the density or refractometer unit, and
 * gives each class the device. createByUnit branches on the selected unit alone and gives each
 * class the unit the value is written in. Units that need extra inputs get them from
 * MeasurementSettingsRepository through firstValue at construction time: a coefficient, a per-unit
 * factor, or a fermentation formula. createFromProjectData and convert pick a table from where the
 * value came from: manual values go to createByUnit, and measured or raw values go to
 * createForDevice.
 */
package app.measure.core

import app.ble.coroutines.MeasurementSettingsRepository
import app.gravity.PlatoFormula
import app.measure.units.BaboMeasurement
import app.measure.units.BrixMeasurement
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
import app.measure.units.RefractiveIndexUnit
import app.measure.units.SalinityPsuUnit
import app.measure.units.UrineSg2020Unit
import app.measure.units.PropyleneGlycolFreezingPointFahrenheit
import app.measure.units.SucroseBaumeUnit
import app.measure.units.SucroseKmwUnit
import app.measure.units.SucroseOechsleUnit
import app.measure.units.SpecificGravityByNdUnit
import app.measure.units.RefractiveIndexAtcUnit
import app.measure.units.PlatoUnit
import app.measure.units.SodiumChloridePercentUnit
import app.measure.units.SodiumChlorideGramsPerLiterUnit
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
import app.ble.coroutines.firstValue
import fermentation.FermentationMethodsFactory
import javax.inject.Provider
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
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
     * formula is not a PlatoFormula. Only the platoByND and sg2020BeerByND branches call this.
     */
    fun getFermentationData(): PlatoFormula {
        // The mode value from measurementModeFlow is also cast, to FermentationEnum, so a mode of
        // another type fails with ClassCastException before the formula is requested. The mode and
        // the provider's factory are both fetched anew on each call, so a mode change affects only
        // measurements built afterward.
        return fermentationProvider.get().getFormula(
            firstValue(settings.measurementModeFlow) as FermentationEnum,
            UndefinedMeasurement(0.0, UnitEnum.none, 0.0)
        ) as PlatoFormula
    }

    /**
     * Reads the current value of temperatureFlow and casts it to Number, so a non-numeric value
     * throws ClassCastException. It goes through Float before Double, so the result keeps only
     * float precision: 0.1 comes back as 0.10000000149011612. Both tables pass this value to the
     * beer specific gravity, Baume and wine specific gravity classes.
     */
    fun getCoefficient(): Double {
        return (firstValue(settings.temperatureFlow) as Number).toFloat().toDouble()
    }

    /**
     * Looks up the stored default unit for the measure type and delegates to createDefault, so the
     * result is always 0.0 at temperature 0.0. A default unit that has no branch in createByUnit
     * makes this throw NoWhenBranchMatchedException.
     */
    fun createForMeasureType(measureType: MeasureType): Measurement2 {
        val defaultUnit = settings.getDefaultUnit(measureType)
        return createDefault(defaultUnit)
    }

    /**
     * The manual path runs only when both manualValue and the manual unit are present. If either
     * is null, the measured path is taken, and a null measuredValue becomes 0.0. An explicit unit
     * overrides the stored defaults on both paths.
     */
    fun createFromProjectData(projectData: Recordable, unit: UnitEnum?): Measurement2 {
        var measurementUnit: Measurement2? = null
        val manualValue = projectData.manualValue
        val manualUnitEnum = projectData.getManualUnitEnum()
        if (manualValue != null && manualUnitEnum != null) {
            // NONE is replaced by ED2, so a manual entry with no device still gets a concrete
            // device. That device then chooses the default unit below and is stored on the result.
            var dType = projectData.getDeviceTypeEnum()
            if (dType == DeviceType.NONE) dType = DeviceType.ED2

            // With no explicit unit, the default comes from the device's own measure type rather
            // than a fixed one.
            val finalUnit = unit ?: settings.getDefaultUnit(dType.measureType)

            // The manual value is read as manualUnitEnum and the class is chosen by finalUnit.
            // This goes through createByUnit, so a finalUnit without a branch there throws instead
            // of yielding UndefinedMeasurement.
            measurementUnit = create(
                value = manualValue,
                temperature = projectData.temperature,
                unit = manualUnitEnum,
                selectedUnitEnum = finalUnit
            )
            // createByUnit takes no device argument, so the device is attached afterward. The
            // NONE-to-ED2 remap above is applied only on this path.
            measurementUnit.deviceType = dType
        } else {
            // The device type is not remapped here, so NONE reaches the else branch of
            // createForDevice and gives UndefinedMeasurement. When unit is given, it fills both
            // unit slots and only the slot for the device's table is read. When unit is null, each
            // slot gets its own measure type's default.
            measurementUnit = createForDevice(
                projectData.measuredValue ?: 0.0,
                projectData.temperature,
                projectData.getDeviceTypeEnum(),
                unit ?: settings.getDefaultUnit(MeasureType.densitymeter),
                unit ?: settings.getDefaultUnit(MeasureType.refractometer)
            )
        }
        return requireNotNull(measurementUnit) { "getMeasurementUnit baseMeasurementUnit is null" }
    }

    /**
     * Builds a zero value at zero temperature, with unit as both the source and the selected unit.
     * It throws for any unit that createByUnit does not list.
     */
    fun createDefault(unit: UnitEnum): Measurement2 {
        return createByUnit(0.0, 0.0, unit, unit)
    }

    /**
     * Passes the arguments straight to createByUnit in the same order, so the branch and throw
     * rules are the same as createByUnit's.
     */
    fun create(value: Double, temperature: Double, unit: UnitEnum, selectedUnitEnum: UnitEnum): Measurement2 {
        return createByUnit(value, temperature, unit, selectedUnitEnum)
    }

    /**
     * The default unit arguments are evaluated on each call that leaves them out, which reads
     * settings at that moment. Only one of the two units is used, chosen by device. Any device
     * other than ED1, ED2 or SMARTREF1 gives UndefinedMeasurement whatever the units are. These
     * constructors take arguments in the order (value, temperature, device). createByUnit uses
     * (value, unit, temperature).
     */
    fun createForDevice(
        value: Double,
        temperature: Double,
        device: DeviceType,
        definedDensityUnit: UnitEnum = settings.getDefaultUnit(MeasureType.densitymeter),
        definedRefractiveIndexUnit: UnitEnum = settings.getDefaultUnit(MeasureType.refractometer)
    ): Measurement2 {
        return when (device) {
            DeviceType.ED1, DeviceType.ED2 -> {
                // A unit outside this table falls to UndefinedMeasurement instead of throwing. For
                // example, ED1 with brixByND gives UndefinedMeasurement here, while createByUnit
                // would build BrixMeasurement for the same unit.
                when (definedDensityUnit) {
                    UnitEnum.brix -> BrixMeasure(value, temperature, device)
                    UnitEnum.alcoholVolume -> AlcoholVolumeMeasure(value, temperature, device)
                    UnitEnum.alcoholWeight -> AlcoholWeightMeasure(value, temperature, device)
                    UnitEnum.plato -> PlatoMeasure(value, temperature, device)
                    // In this table, only the beer coefficient, 15/15 beer, 20/4 beer, Baume and
                    // 2020 wine branches call getCoefficient, which reads settings once per
                    // construction.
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

                    // salinitySG2020ByDensity belongs to the density table and maps to
                    // SpecificGravity2020Density. The similarly named salinitySg2020 in the
                    // refractometer table maps to RI2020SgUnit instead.
                    UnitEnum.salinitySG2020ByDensity -> SpecificGravity2020Density(value, temperature, device)
                    else -> UndefinedMeasurement(value, temperature, device)
                }
            }

            // The refractometer subset of createByUnit: the same classes with the same extra
            // arguments. A unit added in one table needs the same change in the other. Unlisted
            // units give UndefinedMeasurement here instead of throwing.
            DeviceType.SMARTREF1 -> {
                when (definedRefractiveIndexUnit) {
                    // getFermentationData runs only when this unit, or sg2020BeerByND, is
                    // selected. A cast failure there ends the whole call with ClassCastException
                    // instead of falling back to UndefinedMeasurement.
                    UnitEnum.platoByND -> PlatoUnit(
                        value,
                        temperature,
                        device,
                        getFermentationData()
                    )
                    UnitEnum.brixByND -> BrixMeasurement(value, temperature, device)
                    UnitEnum.refractiveIndex -> RefractiveIndexUnit(value, temperature, device)
                    UnitEnum.salinityPsu -> SalinityPsuUnit(value, temperature, device)
                    UnitEnum.baboByND -> BaboMeasurement(value, temperature, device)
                    UnitEnum.urineSG2020 -> UrineSg2020Unit(value, temperature, device)
                    UnitEnum.concentrationEthyleneGlycol -> EthyleneGlycolConcentrationMeasurement(
                        value,
                        temperature,
                        device
                    )

                    UnitEnum.concentrationPropyleneGlycol -> PropyleneGlycolConcentration(
                        value,
                        temperature,
                        device
                    )

                    UnitEnum.freezingPointEthyleneGlycol -> EthyleneGlycolFreezingPoint(
                        value,
                        temperature,
                        device
                    )

                    UnitEnum.freezingPointPropyleneGlycolFahrenheit -> PropyleneGlycolFreezingPointFahrenheit(value, temperature, device)
                    UnitEnum.freezingPointEthyleneGlycolFahrenheit -> EthyleneGlycolFreezingPointFahrenheit(
                        value,
                        temperature,
                        device
                    )

                    UnitEnum.freezingPointPropyleneGlycol -> PropyleneGlycolFreezingPoint(
                        value,
                        temperature,
                        device
                    )

                    UnitEnum.weightEthyleneGlycol -> EthyleneGlycolWeightMeasurement(
                        value,
                        temperature,
                        device
                    )

                    UnitEnum.weightPropyleneGlycol -> PropyleneGlycolWeightMeasurement(
                        value,
                        temperature,
                        device
                    )

                    UnitEnum.sucroseBaume -> SucroseBaumeUnit(value, temperature, device)
                    UnitEnum.sucroseKMW -> SucroseKmwUnit(value, temperature, device)
                    UnitEnum.sucroseOechsle -> SucroseOechsleUnit(value, temperature, device)
                    UnitEnum.salinitySg2020 -> RI2020SgUnit(value, temperature, device)
                    UnitEnum.sg2020BeerByND -> SpecificGravityByNdUnit(
                        value,
                        temperature,
                        device,
                        getFermentationData()
                    )

                    UnitEnum.salinityPpt -> SalinityMeasurement(value, temperature, device)
                    UnitEnum.tds -> TdsMeasurement(value, temperature, device)
                    // This branch, cuttingOil and potentialAlcoholBrix read their own per-unit
                    // setting, cast it to Number and widen it to Double. A stored value that is
                    // not a Number throws ClassCastException.
                    UnitEnum.tdsCustom -> CustomTdsMeasurement(
                        value,
                        temperature,
                        device,
                        (firstValue(settings.unitSetting(UnitEnum.tdsCustom)) as Number).toDouble()
                    )
                    UnitEnum.cuttingOil -> CuttingOilConcentration(
                        value,
                        temperature,
                        device,
                        (firstValue(settings.unitSetting(UnitEnum.cuttingOil)) as Number).toDouble()
                    )
                    UnitEnum.glucoseConcentration -> GlucoseConcentration(value, temperature, device)
                    UnitEnum.fructoseConcentration -> FructoseConcentration(value, temperature, device)
                    UnitEnum.invertSugarConcentration -> InvertSugarUnit(value, temperature, device)
                    UnitEnum.oechsleGER -> OechsleGerUnit(value, temperature, device)
                    UnitEnum.refractiveIndexATC -> RefractiveIndexAtcUnit(
                        value,
                        temperature,
                        device
                    )
                    // The trailing integer selects a variant inside one class. Here the indices 0,
                    // 1 and 2 follow the 42, 55 and 90 suffixes in order. createByUnit repeats the
                    // same indices, and both tables must agree.
                    UnitEnum.highFructoseCornSyrup42 -> HighFructoseCornSyrupUnit(value, temperature, device, 0)
                    UnitEnum.highFructoseCornSyrup55 -> HighFructoseCornSyrupUnit(value, temperature, device, 1)
                    UnitEnum.highFructoseCornSyrup90 -> HighFructoseCornSyrupUnit(value, temperature, device, 2)
                    UnitEnum.highMaltoseCornSyrup42 -> HighMaltoseCornSyrupUnit(value, temperature, device, 0)
                    UnitEnum.highMaltoseCornSyrup50 -> HighMaltoseCornSyrupUnit(value, temperature, device, 1)
                    UnitEnum.cornSyrupAC28 -> CornSyrupConcentration(value, temperature, device, 0)
                    UnitEnum.cornSyrupAC42 -> CornSyrupConcentration(value, temperature, device, 1)
                    UnitEnum.cornSyrupAC55 -> CornSyrupConcentration(value, temperature, device, 2)
                    UnitEnum.cornSyrupDC32 -> CornSyrupDeConcentration(value, temperature, device, 0)
                    UnitEnum.cornSyrupDC63 -> CornSyrupDeConcentration(value, temperature, device, 1)
                    UnitEnum.cornSyrupDC70 -> CornSyrupDeConcentration(value, temperature, device, 2)
                    UnitEnum.cornSyrupDC95 -> CornSyrupDeConcentration(value, temperature, device, 3)
                    UnitEnum.potentialAlcoholBrix -> PotentialAlcoholBrixUnit(
                        value,
                        temperature,
                        device,
                        (firstValue(settings.unitSetting(UnitEnum.potentialAlcoholBrix)) as Number).toDouble()
                    )
                    UnitEnum.potentialAlcoholOechsle -> PotentialAlcoholOechsleUnit(value, temperature, device)
                    // The urine indices do not follow the branch order: cat is 0, dog 1, human 2
                    // and large mammal 3. Copy the exact number when adding or moving a branch in
                    // either table.
                    UnitEnum.humanUrineSG2020 -> UrineSgMeasurement(value, temperature, device, 2)
                    UnitEnum.catUrineSG2020 -> UrineSgMeasurement(value, temperature, device, 0)
                    UnitEnum.dogUrineSG2020 -> UrineSgMeasurement(value, temperature, device, 1)
                    UnitEnum.largeMammalUrineSG2020 -> UrineSgMeasurement(value, temperature, device, 3)
                    UnitEnum.sodiumChloridePercentageWw -> SodiumChloridePercentUnit(value, temperature, device)
                    UnitEnum.sodiumChlorideGramsPerLiter -> SodiumChlorideGramsPerLiterUnit(value, temperature, device)

                    UnitEnum.calciumChloridePercentageWw -> CalciumChlorideMeasurement(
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
     * Picks the class by selectedUnit. none gives UndefinedMeasurement, and any unit without a
     * branch throws NoWhenBranchMatchedException.
     * createForDevice instead falls back to UndefinedMeasurement. unit is the unit the value is
     * expressed in, and selectedUnit chooses the class.
     */
    fun createByUnit(value: Double, temperature: Double, unit: UnitEnum, selectedUnit: UnitEnum): Measurement2 {
        // Every branch passes unit as the second constructor argument and never uses the device.
        // This table covers all units from both device tables plus none, so it can build
        // refractometer and density classes alike.
        return when (selectedUnit) {
            UnitEnum.brix -> BrixMeasure(value, unit, temperature)
            UnitEnum.alcoholVolume -> AlcoholVolumeMeasure(value, unit, temperature)
            UnitEnum.alcoholWeight -> AlcoholWeightMeasure(value, unit, temperature)
            UnitEnum.plato -> PlatoMeasure(value, unit, temperature)
            UnitEnum.specificGravityBeerCoefficient -> SpecificGravityBeerCoefficientMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            UnitEnum.specificGravityCurrentTemperature -> SpecificGravityCurrentTemperatureMeasure(
                value,
                unit,
                temperature
            )
            UnitEnum.specificGravity1515Beer -> SpecificGravity1515BeerMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            UnitEnum.specificGravity204Beer -> SpecificGravity204BeerMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            UnitEnum.density -> DensityMeasure(value, unit, temperature)
            UnitEnum.alcoholVolumeDma -> AlcoholVolumeDmaMeasure(value, unit, temperature)
            UnitEnum.baume -> BaumeMeasure(
                value,
                unit,
                temperature,
                getCoefficient()
            )
            UnitEnum.oechsle -> OechsleMeasure(value, unit, temperature)
            UnitEnum.kmw -> KmwMeasure(value, unit, temperature)
            UnitEnum.dissolvedSugar -> DissolvedSugarMeasure(value, unit, temperature)
            UnitEnum.alcoholVolumeAt15 -> AlcoholVolumeAt15Measure(value, unit, temperature)
            UnitEnum.proofUS -> ProofUsMeasure(value, unit, temperature)
            UnitEnum.proofUK -> ProofUkMeasure(value, unit, temperature)
            UnitEnum.babo -> BaboMeasure(value, unit, temperature)
            UnitEnum.nihonshuDoSMV -> NihonshuDoSmvMeasure(value, unit, temperature)
            UnitEnum.specificGravity2020Wine -> WineSpecificGravity(
                value,
                unit,
                temperature,
                getCoefficient()
            )

            UnitEnum.salinitySG2020ByDensity -> SpecificGravity2020Density(value, unit, temperature)
            // As in the refractometer table, the fermentation formula is fetched only for
            // platoByND and sg2020BeerByND and can throw ClassCastException.
            UnitEnum.platoByND -> PlatoUnit(value, unit, temperature, getFermentationData())
            UnitEnum.brixByND -> BrixMeasurement(value, unit, temperature)
            UnitEnum.refractiveIndex -> RefractiveIndexUnit(value, unit, temperature)
            UnitEnum.salinityPsu -> SalinityPsuUnit(value, unit, temperature)
            UnitEnum.baboByND -> BaboMeasurement(value, unit, temperature)
            UnitEnum.urineSG2020 -> UrineSg2020Unit(value, unit, temperature)
            UnitEnum.concentrationEthyleneGlycol -> EthyleneGlycolConcentrationMeasurement(value, unit, temperature)
            UnitEnum.concentrationPropyleneGlycol -> PropyleneGlycolConcentration(value, unit, temperature)
            UnitEnum.freezingPointEthyleneGlycol -> EthyleneGlycolFreezingPoint(value, unit, temperature)
            UnitEnum.freezingPointPropyleneGlycolFahrenheit -> PropyleneGlycolFreezingPointFahrenheit(value, unit, temperature)
            UnitEnum.freezingPointEthyleneGlycolFahrenheit -> EthyleneGlycolFreezingPointFahrenheit(value, unit, temperature)
            UnitEnum.freezingPointPropyleneGlycol -> PropyleneGlycolFreezingPoint(value, unit, temperature)
            UnitEnum.weightEthyleneGlycol -> EthyleneGlycolWeightMeasurement(value, unit, temperature)
            UnitEnum.weightPropyleneGlycol -> PropyleneGlycolWeightMeasurement(value, unit, temperature)
            UnitEnum.sucroseBaume -> SucroseBaumeUnit(value, unit, temperature)
            UnitEnum.sucroseKMW -> SucroseKmwUnit(value, unit, temperature)
            UnitEnum.sucroseOechsle -> SucroseOechsleUnit(value, unit, temperature)
            UnitEnum.salinitySg2020 -> RI2020SgUnit(value, unit, temperature)
            UnitEnum.sg2020BeerByND -> SpecificGravityByNdUnit(value, unit, temperature, getFermentationData())
            UnitEnum.salinityPpt -> SalinityMeasurement(value, unit, temperature)
            UnitEnum.tds -> TdsMeasurement(value, unit, temperature)
            // The factor is read from settings on each construction, so two measurements built at
            // different times can carry different factors.
            UnitEnum.tdsCustom -> CustomTdsMeasurement(value, unit, temperature, (firstValue(settings.unitSetting(UnitEnum.tdsCustom)) as Number).toDouble())
            UnitEnum.cuttingOil -> CuttingOilConcentration(
                value,
                unit,
                temperature,
                (firstValue(settings.unitSetting(UnitEnum.cuttingOil)) as Number).toDouble()
            )
            UnitEnum.glucoseConcentration -> GlucoseConcentration(value, unit, temperature)
            UnitEnum.fructoseConcentration -> FructoseConcentration(value, unit, temperature)
            UnitEnum.invertSugarConcentration -> InvertSugarUnit(value, unit, temperature)
            UnitEnum.oechsleGER -> OechsleGerUnit(value, unit, temperature)
            UnitEnum.refractiveIndexATC -> RefractiveIndexAtcUnit(value, unit, temperature)
            // The variant indices here must match those in createForDevice: for example,
            // highFructoseCornSyrup55 is 1 in both tables.
            UnitEnum.highFructoseCornSyrup42 -> HighFructoseCornSyrupUnit(value, unit, temperature, 0)
            UnitEnum.highFructoseCornSyrup55 -> HighFructoseCornSyrupUnit(value, unit, temperature, 1)
            UnitEnum.highFructoseCornSyrup90 -> HighFructoseCornSyrupUnit(value, unit, temperature, 2)
            UnitEnum.highMaltoseCornSyrup42 -> HighMaltoseCornSyrupUnit(value, unit, temperature, 0)
            UnitEnum.highMaltoseCornSyrup50 -> HighMaltoseCornSyrupUnit(value, unit, temperature, 1)
            UnitEnum.cornSyrupAC28 -> CornSyrupConcentration(value, unit, temperature, 0)
            UnitEnum.cornSyrupAC42 -> CornSyrupConcentration(value, unit, temperature, 1)
            UnitEnum.cornSyrupAC55 -> CornSyrupConcentration(value, unit, temperature, 2)
            UnitEnum.cornSyrupDC32 -> CornSyrupDeConcentration(value, unit, temperature, 0)
            UnitEnum.cornSyrupDC63 -> CornSyrupDeConcentration(value, unit, temperature, 1)
            UnitEnum.cornSyrupDC70 -> CornSyrupDeConcentration(value, unit, temperature, 2)
            UnitEnum.cornSyrupDC95 -> CornSyrupDeConcentration(value, unit, temperature, 3)
            // The setting is read under potentialAlcoholBrix's own key, cast to Number and widened
            // to Double, as in createForDevice.
            UnitEnum.potentialAlcoholBrix -> PotentialAlcoholBrixUnit(value, unit, temperature, (firstValue(settings.unitSetting(UnitEnum.potentialAlcoholBrix)) as Number).toDouble())
            UnitEnum.potentialAlcoholOechsle -> PotentialAlcoholOechsleUnit(value, unit, temperature)
            // Human 2, cat 0, dog 1 and large mammal 3, the same mapping as the refractometer
            // table.
            UnitEnum.humanUrineSG2020 -> UrineSgMeasurement(value, unit, temperature, 2)
            UnitEnum.catUrineSG2020 -> UrineSgMeasurement(value, unit, temperature, 0)
            UnitEnum.dogUrineSG2020 -> UrineSgMeasurement(value, unit, temperature, 1)
            UnitEnum.largeMammalUrineSG2020 -> UrineSgMeasurement(value, unit, temperature, 3)
            UnitEnum.sodiumChloridePercentageWw -> SodiumChloridePercentUnit(value, unit, temperature)
            UnitEnum.sodiumChlorideGramsPerLiter -> SodiumChlorideGramsPerLiterUnit(value, unit, temperature)
            UnitEnum.calciumChloridePercentageWw -> CalciumChlorideMeasurement(
                value,
                unit,
                temperature
            )

            // none is the only unit that gives UndefinedMeasurement here. For example,
            // createDefault(UnitEnum.none) returns an UndefinedMeasurement of 0.0, while an
            // unlisted unit throws on the next line.
            UnitEnum.none -> UndefinedMeasurement(value, unit, temperature)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Rebuilds the measurement in another unit from whichever source value it carries, and keeps
     * its temperature. A raw value takes precedence over a manual one even when both are set. The
     * two paths fail differently: raw SMARTREF1 data converted to brix gives UndefinedMeasurement,
     * because brix is only in the density table, while a manual value in an unlisted unit throws.
     */
    fun convert(measureUnit: Measurement2, unit: UnitEnum): Measurement2 {
        return when {
            measureUnit.raw != null -> {
                // unit fills both slots, so the stored deviceType alone decides which table is
                // consulted.
                createForDevice(
                    measureUnit.raw!!,
                    measureUnit.temperature,
                    measureUnit.deviceType,
                    unit,
                    unit
                )
            }

            measureUnit.manualValue != null && measureUnit.manualUnit != null -> {
                // The stored manual unit stays the source unit and only the target class changes.
                // For example, a value entered in plato converted to brix becomes a BrixMeasure
                // built from that plato value.
                createByUnit(measureUnit.manualValue!!, measureUnit.temperature, measureUnit.manualUnit!!, unit)
            }

            else -> {
                // With no value to carry over, the result is 0.0 in the target unit with both unit
                // arguments equal. This is like createDefault, except that the original
                // temperature is kept instead of 0.0.
                createByUnit(0.0, measureUnit.temperature, unit, unit)
            }
        }
    }
}
