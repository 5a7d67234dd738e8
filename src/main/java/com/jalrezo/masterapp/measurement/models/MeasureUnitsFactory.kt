/*
 * Maps a unit choice to a concrete BaseMeasureUnit subclass along two routes. A device reading
 * (raw value plus temperature) goes through getMeasurementUnitByRawAndTemp, which splits first by
 * device type and then by the unit defined for that device family. A manually entered value goes
 * through the private getMeasurementUnitBySelectedUnit, which splits by unit alone. The public
 * overloads pick a route and fill in arguments, while the ProjectData overload and
 * translateMeasurementUnitTo choose the route from which fields are present. An unmatched device
 * or unit yields DummyMeasureUnit rather than an exception.
 */
package com.jalrezo.masterapp.measurement.models

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

object MeasureUnitsFactory {
    /**
     * Looks up the unit currently defined for the measure type and builds it through the overload
     * below, so the result has value 0.0 and temperature 0.0 and carries no real reading.
     */
    fun getCurrentMeasurementUnit(measureType: MeasureType): BaseMeasureUnit {
        return getMeasurementUnit(UnitEnum.getDefinedUnit(measureType))
    }

    /**
     * Passes unit as both the stored unit and the selected unit, so the class is chosen by the
     * unit itself; UnitEnum.plato gives Plato(0.0, plato, 0.0).
     */
    fun getMeasurementUnit(unit: UnitEnum): BaseMeasureUnit {
        return getMeasurementUnitBySelectedUnit(
            0.0,
            0.0,
            unit,
            unit
        )
    }

    /**
     * The project's temperature is used on both routes, and manualUnitType serves as both the
     * stored and the selected unit, so a manual project rebuilds in the unit it was entered in.
     */
    fun getMeasurementUnit(projectData: ProjectData): BaseMeasureUnit {
        var measureUnit: BaseMeasureUnit? = null

        // Without a stored manual value and unit the raw reading is used instead
        if (Let.check(projectData.manualValue, projectData.manualUnitType) { manualValue, manualUnitType ->
                measureUnit = getMeasurementUnitByManualValue(
                    manualValue,
                    projectData.temperature,
                    manualUnitType,
                    manualUnitType
                )
            } == null
        ) {
            // The raw route takes the unit from the defined-unit defaults, not from anything
            // stored in the project, so the same project can come back in a different unit after
            // the defined unit changes.
            measureUnit = getMeasurementUnitByRawAndTemp(
                projectData.density,
                projectData.temperature,
                projectData.getBluetoothDeviceType()
            )
        }

        // measureUnit is a var captured and assigned inside the lambda, so it cannot be
        // smart-cast; the elvis throws only if neither branch assigned it.
        return measureUnit ?: throw IllegalArgumentException()
    }

    /**
     * Thin public entry for device readings that relies on the defined-unit defaults of
     * getMeasurementUnitByRawAndTemp.
     */
    fun getMeasurementUnit(
        raw: Double,
        temperature: Double,
        deviceType: BluetoothDeviceType
    ): BaseMeasureUnit {
        return getMeasurementUnitByRawAndTemp(
            raw,
            temperature,
            deviceType
        )
    }

    /**
     * When the caller omits them, both defaults call UnitEnum.getDefinedUnit even though only one
     * is read for a given device; translateMeasurementUnitTo passes the same target unit for both
     * so that whichever branch runs can use it.
     */
    fun getMeasurementUnitByRawAndTemp(
        raw: Double,
        temp: Double,
        device: BluetoothDeviceType,
        definedDensityUnit: UnitEnum = UnitEnum.getDefinedUnit(MeasureType.densitymeter),
        definedRefractiveIndexUnit: UnitEnum =
            UnitEnum.getDefinedUnit(MeasureType.refractometer)
    ): BaseMeasureUnit {
        // Device type picks the unit family first: ED1 and ED2 read only definedDensityUnit,
        // SMARTREF1 reads only definedRefractiveIndexUnit, and any other device yields
        // DummyMeasureUnit. A unit from the wrong family also falls through: SMARTREF1 with brix
        // gives DummyMeasureUnit because brix is only in the density list, while brixByND gives
        // BrixByND.
        return when (device) {
            BluetoothDeviceType.ED1, BluetoothDeviceType.ED2 -> {
                // This when has an else branch, so a new UnitEnum entry compiles here but maps to
                // DummyMeasureUnit until it is added explicitly.
                when (definedDensityUnit) {
                    UnitEnum.brix -> BrixByDensity(raw, temp, device)
                    UnitEnum.alcoholVolume -> AlcoholByVolume(raw, temp, device)
                    UnitEnum.alcoholWeight -> AlcoholByWeight(raw, temp, device)
                    UnitEnum.plato -> Plato(raw, temp, device)
                    UnitEnum.specificGravity2020Spirits -> SpecificGravity2020Spirits(raw, temp, device)
                    UnitEnum.specificGravityBeerCoefficient -> SpecificGravityBeerCoefficient(raw, temp, device)
                    UnitEnum.specificGravityCurrentTemperature -> SpecificGravityCurrentTemperature(raw, temp, device)
                    UnitEnum.specificGravity1515Beer -> SG1515Beer(raw, temp, device)
                    UnitEnum.specificGravity204Beer -> SG204Beer(raw, temp, device)
                    UnitEnum.density -> Density(raw, temp, device)
                    UnitEnum.alcoholVolumeDma -> AlcoholByVolumeDMA(raw, temp, device)
                    UnitEnum.baume -> Baume(raw, temp, device)
                    UnitEnum.oechsle -> Oechsle(raw, temp, device)
                    UnitEnum.kmw -> KMW(raw, temp, device)
                    UnitEnum.dissolvedSugar -> DissolvedSugar(raw, temp, device)
                    UnitEnum.alcoholVolumeAt15 -> AlcoholByVolumeAt15(raw, temp, device)
                    UnitEnum.proofUS -> ProofUS(raw, temp, device)
                    UnitEnum.proofUK -> ProofUK(raw, temp, device)
                    UnitEnum.babo -> Babo(raw, temp, device)
                    UnitEnum.nihonshuDoSMV -> NihonshuDoSMV(raw, temp, device)
                    UnitEnum.specificGravity2020Wine -> SpecificGravity2020Wine(raw, temp, device)
                    UnitEnum.salinitySG2020ByDensity -> SalinitySG2020ByDensity(raw, temp, device)
                    else-> DummyMeasureUnit(raw, temp, device)
                }
            }
            BluetoothDeviceType.SMARTREF1 -> {
                // salinitySG2020ByDensity appears only in the density list, so on SMARTREF1 it
                // gives DummyMeasureUnit even though the manual route maps it.
                when (definedRefractiveIndexUnit) {
                    UnitEnum.platoByND -> PlatoByND(raw, temp, device)
                    UnitEnum.brixByND -> BrixByND(raw, temp, device)
                    UnitEnum.refractiveIndex -> RefractiveIndex(raw, temp, device)
                    UnitEnum.salinityPsu -> SalinityPSU(raw, temp, device)
                    UnitEnum.salinityPpt -> SalinityPPT(raw, temp, device)
                    UnitEnum.salinitySg2020 -> SalinitySG2020(raw, temp, device)
                    UnitEnum.freezingPointEthyleneGlycol -> FreezingPointEthyleneGlycol(raw, temp, device)
                    UnitEnum.freezingPointEthyleneGlycolFahrenheit -> FreezingPointEthyleneGlycolFahrenheit(raw, temp, device)
                    UnitEnum.freezingPointPropyleneGlycol -> FreezingPointPropyleneGlycol(raw, temp, device)
                    UnitEnum.freezingPointPropyleneGlycolFahrenheit ->FreezingPointPropyleneGlycolFahrenheit(raw, temp, device)
                    UnitEnum.concentrationEthyleneGlycol -> ConcentrationEthyleneGlycolVV(raw, temp, device)
                    UnitEnum.concentrationPropyleneGlycol -> ConcentrationPropyleneGlycolVV(raw, temp, device)
                    UnitEnum.weightEthyleneGlycol -> WeightEthyleneGlycol(raw, temp, device)
                    UnitEnum.weightPropyleneGlycol -> WeightPropyleneGlycol(raw, temp, device)
                    UnitEnum.sucroseBaume -> SucroseBaume(raw, temp, device)
                    UnitEnum.sucroseKMW -> SucroseKMW(raw, temp, device)
                    UnitEnum.sucroseOechsle -> SucroseOechsle(raw, temp, device)
                    UnitEnum.urineSG2020 -> UrineSG2020(raw, temp, device)
                    UnitEnum.honeyMoisture -> HoneyMoisture(raw, temp, device)
                    UnitEnum.sg2020BeerByND -> SG2020BeerByND(raw, temp, device)
                    UnitEnum.baboByND -> BaboByND(raw, temp, device)
                    UnitEnum.tds -> TDS(raw, temp, device)
                    UnitEnum.cuttingOil -> CuttingOil(raw, temp, device)
                    UnitEnum.glucoseConcentration -> GlucoseConcentration(raw, temp, device)
                    UnitEnum.fructoseConcentration -> FructoseConcentration(raw, temp, device)
                    UnitEnum.invertSugarConcentration -> InvertSugarConcentration(raw, temp, device)
                    UnitEnum.oechsleGER -> OechsleGER(raw, temp, device)
                    UnitEnum.refractiveIndexATC -> RefractiveIndexATC(raw, temp, device)
                    else -> DummyMeasureUnit(raw, temp, device)
                }
            }
            else -> DummyMeasureUnit(raw, temp, device)
        }
    }

    /**
     * Public name for the manual route. Value is read in unit, while selectedUnitEnum picks the
     * resulting class, so the two may differ.
     */
    fun getMeasurementUnitByManualValue(
        value: Double,
        temp: Double,
        unit: UnitEnum,
        selectedUnitEnum: UnitEnum
    ): BaseMeasureUnit {
        return getMeasurementUnitBySelectedUnit(
            value,
            temp,
            unit,
            selectedUnitEnum
        )
    }

    /**
     * Constructor arguments here are ordered (value, unit, temp), unlike the raw route's (raw,
     * temp, device), matching each unit class's manual-entry constructor.
     */
    private fun getMeasurementUnitBySelectedUnit(
        value: Double,
        temp: Double,
        unit: UnitEnum,
        selectedUnitEnum: UnitEnum
    ): BaseMeasureUnit {
        // This when is an expression with no else, so Kotlin requires it to cover every UnitEnum
        // entry. Adding an entry to the enum breaks compilation here until it is mapped.
        return when (selectedUnitEnum) {
            UnitEnum.brix -> BrixByDensity(value, unit, temp)
            UnitEnum.alcoholVolume -> AlcoholByVolume(value, unit, temp)
            UnitEnum.alcoholWeight -> AlcoholByWeight(value, unit, temp)
            UnitEnum.plato -> Plato(value, unit, temp)
            UnitEnum.specificGravity2020Spirits -> SpecificGravity2020Spirits(value, unit, temp)
            UnitEnum.specificGravityBeerCoefficient -> SpecificGravityBeerCoefficient(value, unit, temp)
            UnitEnum.specificGravityCurrentTemperature -> SpecificGravityCurrentTemperature(value, unit, temp)
            UnitEnum.specificGravity1515Beer -> SG1515Beer(value, unit, temp)
            UnitEnum.specificGravity204Beer -> SG204Beer(value, unit, temp)
            UnitEnum.density -> Density(value, unit, temp)
            UnitEnum.alcoholVolumeDma -> AlcoholByVolumeDMA(value, unit, temp)
            UnitEnum.baume -> Baume(value, unit, temp)
            UnitEnum.oechsle -> Oechsle(value, unit, temp)
            UnitEnum.kmw -> KMW(value, unit, temp)
            UnitEnum.dissolvedSugar -> DissolvedSugar(value, unit, temp)
            UnitEnum.alcoholVolumeAt15 -> AlcoholByVolumeAt15(value, unit, temp)
            UnitEnum.proofUS -> ProofUS(value, unit, temp)
            UnitEnum.proofUK -> ProofUK(value, unit, temp)
            UnitEnum.babo -> Babo(value, unit, temp)
            UnitEnum.nihonshuDoSMV -> NihonshuDoSMV(value, unit, temp)
            UnitEnum.specificGravity2020Wine -> SpecificGravity2020Wine(value, unit, temp)
            UnitEnum.salinitySG2020ByDensity -> SalinitySG2020ByDensity(value, unit, temp)
            UnitEnum.platoByND -> PlatoByND(value, unit, temp)
            UnitEnum.brixByND -> BrixByND(value, unit, temp)
            UnitEnum.refractiveIndex -> RefractiveIndex(value, unit, temp)
            UnitEnum.salinityPsu -> SalinityPSU(value, unit, temp)
            UnitEnum.salinityPpt -> SalinityPPT(value, unit, temp)
            UnitEnum.salinitySg2020 -> SalinitySG2020(value, unit, temp)
            UnitEnum.freezingPointEthyleneGlycol -> FreezingPointEthyleneGlycol(value, unit, temp)
            UnitEnum.freezingPointEthyleneGlycolFahrenheit -> FreezingPointEthyleneGlycolFahrenheit(value, unit, temp)
            UnitEnum.freezingPointPropyleneGlycol -> FreezingPointPropyleneGlycol(value, unit, temp)
            UnitEnum.freezingPointPropyleneGlycolFahrenheit -> FreezingPointPropyleneGlycolFahrenheit(value, unit, temp)
            UnitEnum.concentrationEthyleneGlycol -> ConcentrationEthyleneGlycolVV(value, unit, temp)
            UnitEnum.concentrationPropyleneGlycol -> ConcentrationPropyleneGlycolVV(value, unit, temp)
            UnitEnum.weightEthyleneGlycol -> WeightEthyleneGlycol(value, unit, temp)
            UnitEnum.weightPropyleneGlycol -> WeightPropyleneGlycol(value, unit, temp)
            UnitEnum.sucroseBaume -> SucroseBaume(value, unit, temp)
            UnitEnum.sucroseKMW -> SucroseKMW(value, unit, temp)
            UnitEnum.sucroseOechsle -> SucroseOechsle(value, unit, temp)
            UnitEnum.urineSG2020 -> UrineSG2020(value, unit, temp)
            UnitEnum.honeyMoisture -> HoneyMoisture(value, unit, temp)
            UnitEnum.sg2020BeerByND -> SG2020BeerByND(value, unit, temp)
            UnitEnum.baboByND -> BaboByND(value, unit, temp)
            UnitEnum.tds -> TDS(value, unit, temp)
            UnitEnum.cuttingOil -> CuttingOil(value, unit, temp)
            UnitEnum.glucoseConcentration -> GlucoseConcentration(value, unit, temp)
            UnitEnum.fructoseConcentration -> FructoseConcentration(value, unit, temp)
            UnitEnum.invertSugarConcentration -> InvertSugarConcentration(value, unit, temp)
            UnitEnum.oechsleGER -> OechsleGER(value, unit, temp)
            UnitEnum.refractiveIndexATC -> RefractiveIndexATC(value, unit, temp)
            // none still produces an object, keeping the given value and unit, instead of failing.
            UnitEnum.none -> DummyMeasureUnit(value, unit, temp)
            // Units the old unit classes never covered go the same way, as they do on the raw path.
            UnitEnum.potentialAlcoholBrix, UnitEnum.potentialAlcoholOechsle, UnitEnum.highFructoseCornSyrup42, UnitEnum.highFructoseCornSyrup55, UnitEnum.highFructoseCornSyrup90, UnitEnum.highMaltoseCornSyrup42, UnitEnum.highMaltoseCornSyrup50, UnitEnum.cornSyrupAC28, UnitEnum.cornSyrupAC42, UnitEnum.cornSyrupAC55, UnitEnum.cornSyrupDC32, UnitEnum.cornSyrupDC63, UnitEnum.cornSyrupDC70, UnitEnum.cornSyrupDC95, UnitEnum.tdsCustom, UnitEnum.humanUrineSG2020, UnitEnum.catUrineSG2020, UnitEnum.dogUrineSG2020, UnitEnum.largeMammalUrineSG2020, UnitEnum.sodiumChloridePercentageWw, UnitEnum.sodiumChlorideGramsPerLiter, UnitEnum.calciumChloridePercentageWw -> DummyMeasureUnit(value, unit, temp)
        }
    }

    /**
     * Rebuilds measureUnit in another unit, taking the source in priority order: the raw reading,
     * then the manual value and unit, then an empty zero-valued instance of the target unit.
     */
    fun translateMeasurementUnitTo(measureUnit: BaseMeasureUnit, unit: UnitEnum): BaseMeasureUnit {
        // The target unit is passed as both defined units so the device branch applies it. An ED1
        // reading translated to refractiveIndex therefore yields DummyMeasureUnit, because that
        // unit is only in the SMARTREF1 list.
        measureUnit.raw?.let { raw ->
            return getMeasurementUnitByRawAndTemp(
                raw,
                measureUnit.temperature,
                measureUnit.deviceType,
                unit,
                unit
            )
        }
        // The original value and unit are kept and only the class changes: a manual 12.0 in plato
        // translated to brix gives BrixByDensity(12.0, plato, temp).
        if (measureUnit.manualValue != null && measureUnit.manualUnit != null) {
            return getMeasurementUnitBySelectedUnit(
                measureUnit.manualValue!!,
                measureUnit.temperature,
                measureUnit.manualUnit!!,
                unit
            )
        }
        // Reached only when there is neither a raw reading nor a complete manual pair; the
        // temperature is kept but the value becomes 0.0.
        return getMeasurementUnitBySelectedUnit(0.0, measureUnit.temperature, unit, unit)
    }
}
