/*
 * Maps each UnitEnum to how it is shown. The decimals and the valid range come from the unit's
 * class in MeasureUnitsFactory. A factory result that is a DummyMeasureUnit counts as no class,
 * except for UnitEnum.none, whose dummy is kept. Units without a class get two decimals and the
 * range from BaseEntity.lowestMinValue to highestMaxValue. String resources give the short name
 * and the measuring screen's name-and-suffix pair. The pair falls back to the short name with no
 * suffix, and the short name falls back to not_defined, so every unit resolves to some resource.
 */
package app.measure.core

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.DummyMeasureUnit
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory

// The newer unit classes read resolution, valid range and unit names from UnitEnum; the tree's
// UnitEnum keeps them on the older unit classes of measurement/models, so they are taken from there.
// Units that only the newer classes know have no older class: two decimals and the widest range.

private fun UnitEnum.olderUnit() = MeasureUnitsFactory.getMeasurementUnit(this).takeIf { it !is DummyMeasureUnit || this == UnitEnum.none }

/** Decimals a value of this unit is shown with. */
val UnitEnum.resolution: Int get() = olderUnit()?.resolution ?: 2

/** Values of this unit that count as valid. */
val UnitEnum.validRange: ClosedFloatingPointRange<Double>
    get() = olderUnit()?.let { it.minValue..it.maxValue } ?: BaseEntity.lowestMinValue..BaseEntity.highestMaxValue

/** String resource of the unit's short name. */
val UnitEnum.readableUnit: Int
    get() = when (this) {
        // Each listed unit maps to one short-name resource. Percent-style units get a plain short
        // name here, while the measuring-screen pair below splits some of them into a symbol and a
        // suffix.
        UnitEnum.alcoholVolume -> R.string.measurement_units_abv_short_name
        UnitEnum.alcoholVolumeAt15 -> R.string.measurement_units_abv_at_15_short_name
        UnitEnum.alcoholVolumeDma -> R.string.measurement_units_abv_at_20_short_name
        UnitEnum.alcoholWeight -> R.string.measurement_units_abw_short_name
        UnitEnum.babo -> R.string.measurement_units_babo_short_name
        // The ByND variants reuse their base unit's short name, so babo and baboByND, brix and
        // brixByND, and plato and platoByND read the same here.
        UnitEnum.baboByND -> R.string.measurement_units_babo_short_name
        UnitEnum.baume -> R.string.measurement_units_baume_short_name
        UnitEnum.brix -> R.string.measurement_units_brix_short_name
        UnitEnum.brixByND -> R.string.measurement_units_brix_short_name
        UnitEnum.concentrationEthyleneGlycol -> R.string.measurement_units_concentration_ethylene_glycol_short_name
        UnitEnum.concentrationPropyleneGlycol -> R.string.measurement_units_concentration_propylene_glycol_short_name
        UnitEnum.cuttingOil -> R.string.measurement_units_cutting_oil_short_name
        UnitEnum.density -> R.string.measurement_units_density_short_name
        // dissolvedSugar takes the residual-sugar short name rather than one of its own.
        UnitEnum.dissolvedSugar -> R.string.measurement_units_residual_sugar_short_name
        // none maps to not_defined, the same resource the else branch gives any unit that is not
        // listed.
        UnitEnum.none -> R.string.not_defined
        // The freezing-point units keep a separate resource for each glycol and for each
        // Fahrenheit variant.
        UnitEnum.freezingPointEthyleneGlycol -> R.string.measurement_units_freezing_point_ethylene_glycol_short_name
        UnitEnum.freezingPointEthyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name
        UnitEnum.freezingPointPropyleneGlycol -> R.string.measurement_units_freezing_point_propylene_glycol_short_name
        UnitEnum.freezingPointPropyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name
        UnitEnum.fructoseConcentration -> R.string.measurement_units_fructose_concentration_short_name
        UnitEnum.glucoseConcentration -> R.string.measurement_units_glucose_concentration_short_name
        UnitEnum.honeyMoisture -> R.string.measurement_units_honey_moisture_short_name
        UnitEnum.invertSugarConcentration -> R.string.measurement_units_invert_sugar_concentration_short_name
        UnitEnum.kmw -> R.string.measurement_units_kmw_short_name
        UnitEnum.nihonshuDoSMV -> R.string.measurement_units_nihonshu_do_smv_short_name
        UnitEnum.oechsle -> R.string.measurement_units_oechsle_short_name
        UnitEnum.oechsleGER -> R.string.measurement_units_oechsle_ger_short_name
        UnitEnum.plato -> R.string.measurement_units_plato_short_name
        UnitEnum.platoByND -> R.string.measurement_units_plato_short_name
        UnitEnum.proofUK -> R.string.measurement_units_proof_uk_short_name
        UnitEnum.proofUS -> R.string.measurement_units_proof_us_short_name
        UnitEnum.refractiveIndex -> R.string.measurement_units_refractive_index_short_name
        // refractiveIndexATC is the one entry here that takes its short_settings_view resource.
        // The measuring-screen pair below uses its short_name resource with a shortcut suffix
        // instead.
        UnitEnum.refractiveIndexATC -> R.string.measurement_units_refractive_index_atc_short_settings_view
        UnitEnum.specificGravity1515Beer -> R.string.measurement_units_sg_1515_short_name
        UnitEnum.sg2020BeerByND -> R.string.measurement_units_sg_2020_short_name
        UnitEnum.specificGravity204Beer -> R.string.measurement_units_sg_204_short_name
        UnitEnum.salinityPpt -> R.string.measurement_units_ppt_short_name
        UnitEnum.salinityPsu -> R.string.measurement_units_psu_short_name
        // Six units share the 20/20 specific-gravity short name here: sg2020BeerByND above, the
        // two 20/20 salinity units, and the spirits, wine and beer-coefficient gravities. Changing
        // that one resource changes all six.
        UnitEnum.salinitySg2020 -> R.string.measurement_units_sg_2020_short_name
        UnitEnum.salinitySG2020ByDensity -> R.string.measurement_units_sg_2020_short_name
        UnitEnum.specificGravity2020Spirits -> R.string.measurement_units_sg_2020_short_name
        UnitEnum.specificGravity2020Wine -> R.string.measurement_units_sg_2020_short_name
        UnitEnum.specificGravityBeerCoefficient -> R.string.measurement_units_sg_2020_short_name
        UnitEnum.specificGravityCurrentTemperature -> R.string.measurement_units_sg_short_name
        UnitEnum.sucroseBaume -> R.string.measurement_units_sucrose_baume_short_name
        UnitEnum.sucroseKMW -> R.string.measurement_units_sucrose_kmw_short_name
        UnitEnum.sucroseOechsle -> R.string.measurement_units_sucrose_oechsle_short_name
        UnitEnum.tds -> R.string.measurement_units_tds_short_name
        // urineSG2020 has its own short name here, but the measuring-screen pair shows only the
        // plain sg name with no suffix.
        UnitEnum.urineSG2020 -> R.string.measurement_units_urine_sg2020_short_name
        UnitEnum.weightEthyleneGlycol -> R.string.measurement_units_weight_ethylene_glycol_short_name
        UnitEnum.weightPropyleneGlycol -> R.string.measurement_units_weight_propylene_glycol_short_name
        else -> R.string.not_defined
    }

/** String resources of the unit as the measuring screen shows it: its name and an optional suffix. */
val UnitEnum.readableForMeasurementView: Pair<Int, Int?>
    get() = when (this) {
        // Each pair is (name, suffix), and a null suffix means the name stands alone. For example,
        // alcoholVolumeAt15 gives percentage_v_v with the at15 suffix, while plain alcoholVolume
        // gives its abv short name alone.
        UnitEnum.alcoholVolume -> Pair(R.string.measurement_units_abv_short_name, null)
        UnitEnum.alcoholVolumeAt15 -> Pair(R.string.percentage_v_v, R.string.at15)
        UnitEnum.alcoholVolumeDma -> Pair(R.string.percentage_v_v, R.string.at20)
        UnitEnum.alcoholWeight -> Pair(R.string.measurement_units_abw_short_name, null)
        UnitEnum.babo -> Pair(R.string.measurement_units_babo_short_name, null)
        UnitEnum.baboByND -> Pair(R.string.measurement_units_babo_short_name, null)
        UnitEnum.baume -> Pair(R.string.measurement_units_baume_short_name, null)
        UnitEnum.brix -> Pair(R.string.measurement_units_brix_short_name, null)
        UnitEnum.brixByND -> Pair(R.string.measurement_units_brix_short_name, null)
        // The glycol concentrations show a percent-by-volume symbol and carry which glycol it is
        // in the suffix. The freezing points below keep their own short names with no suffix.
        UnitEnum.concentrationEthyleneGlycol -> Pair(R.string.percentage_v_v, R.string.measurement_units_concentration_ethylene_glycol_bubble_shortcut)
        UnitEnum.concentrationPropyleneGlycol -> Pair(R.string.percentage_v_v, R.string.measurement_units_concentration_propylene_glycol_bubble_shortcut)
        UnitEnum.cuttingOil -> Pair(R.string.measurement_units_cutting_oil_short_name, null)
        UnitEnum.density -> Pair(R.string.measurement_units_density_short_name, null)
        UnitEnum.dissolvedSugar -> Pair(R.string.measurement_units_residual_sugar_short_name, null)
        UnitEnum.none -> Pair(R.string.not_defined, null)
        UnitEnum.freezingPointEthyleneGlycol -> Pair(R.string.measurement_units_freezing_point_ethylene_glycol_short_name, null)
        UnitEnum.freezingPointEthyleneGlycolFahrenheit -> Pair(R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name, null)
        UnitEnum.freezingPointPropyleneGlycol -> Pair(R.string.measurement_units_freezing_point_propylene_glycol_short_name, null)
        UnitEnum.freezingPointPropyleneGlycolFahrenheit -> Pair(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name, null)
        // The sugar concentrations follow the same split: percent by weight plus a per-unit bubble
        // shortcut as the suffix. Honey moisture uses plain percent with its own shortcut.
        UnitEnum.fructoseConcentration -> Pair(R.string.percentage_w_w, R.string.measurement_units_fructose_concentration_bubble_shortcut)
        UnitEnum.glucoseConcentration -> Pair(R.string.percentage_w_w, R.string.measurement_units_glucose_concentration_bubble_shortcut)
        UnitEnum.honeyMoisture -> Pair(R.string.percentage, R.string.measurement_units_honey_moisture_bubble_shortcut)
        UnitEnum.invertSugarConcentration -> Pair(R.string.percentage_w_w, R.string.measurement_units_invert_sugar_concentration_bubble_shortcut)
        UnitEnum.kmw -> Pair(R.string.measurement_units_kmw_short_name, null)
        UnitEnum.nihonshuDoSMV -> Pair(R.string.measurement_units_nihonshu_do_smv_short_name, null)
        UnitEnum.oechsle -> Pair(R.string.measurement_units_oechsle_short_name, null)
        // oechsleGER shows the general Oechsle name and marks itself by its suffix. sucroseOechsle
        // below also uses that general name, but with no suffix.
        UnitEnum.oechsleGER -> Pair(R.string.measurement_units_oechsle_short_name, R.string.measurement_units_oechsle_ger_bubble_shortcut)
        UnitEnum.plato -> Pair(R.string.measurement_units_plato_short_name, null)
        UnitEnum.platoByND -> Pair(R.string.measurement_units_plato_short_name, null)
        // Both proof scales share the degrees-proof name and differ only in the uk or us suffix.
        UnitEnum.proofUK -> Pair(R.string.degrees_proof, R.string.uk)
        UnitEnum.proofUS -> Pair(R.string.degrees_proof, R.string.us)
        UnitEnum.refractiveIndex -> Pair(R.string.measurement_units_refractive_index_short_name, null)
        UnitEnum.refractiveIndexATC -> Pair(R.string.measurement_units_refractive_index_atc_short_name, R.string.measurement_units_refractive_index_atc_shortcut)
        // The specific gravities share the sg short name and put their reference temperatures in
        // the suffix: 15/15 for specificGravity1515Beer, 20/4 for specificGravity204Beer, and
        // 20/20 for the 20/20 units.
        UnitEnum.specificGravity1515Beer -> Pair(R.string.measurement_units_sg_short_name, R.string._15slash15)
        UnitEnum.sg2020BeerByND -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
        UnitEnum.specificGravity204Beer -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash4)
        // The ppt and psu salinity scales keep their own short names, unlike the 20/20 salinity
        // gravities, which take the sg name and the 20/20 suffix.
        UnitEnum.salinityPpt -> Pair(R.string.measurement_units_ppt_short_name, null)
        UnitEnum.salinityPsu -> Pair(R.string.measurement_units_psu_short_name, null)
        UnitEnum.salinitySg2020 -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
        UnitEnum.salinitySG2020ByDensity -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
        UnitEnum.specificGravity2020Spirits -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
        UnitEnum.specificGravity2020Wine -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
        UnitEnum.specificGravityBeerCoefficient -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
        // specificGravityCurrentTemperature gets the sg name with no suffix, matching its plain sg
        // short name above.
        UnitEnum.specificGravityCurrentTemperature -> Pair(R.string.measurement_units_sg_short_name, null)
        UnitEnum.sucroseBaume -> Pair(R.string.measurement_units_sucrose_baume_short_name, null)
        UnitEnum.sucroseKMW -> Pair(R.string.measurement_units_sucrose_kmw_short_name, null)
        UnitEnum.sucroseOechsle -> Pair(R.string.measurement_units_oechsle_short_name, null)
        UnitEnum.tds -> Pair(R.string.measurement_units_tds_short_name, null)
        UnitEnum.urineSG2020 -> Pair(R.string.measurement_units_sg_short_name, null)
        // The two glycol weight units show only percent by weight, with no suffix to tell them
        // apart.
        UnitEnum.weightEthyleneGlycol -> Pair(R.string.percentage_w_w, null)
        UnitEnum.weightPropyleneGlycol -> Pair(R.string.percentage_w_w, null)
        else -> Pair(readableUnit, null)
    }
