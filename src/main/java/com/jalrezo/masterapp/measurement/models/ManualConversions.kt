package com.jalrezo.masterapp.measurement.models

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

/*
 * Conversions of manually entered Plato and Brix values (by density or by refractometer) into the
 * specific gravity units. Plato and Brix are both sucrose % w/w, so both go through the Plato
 * tables to SG 20/20; SG at other references follows from the density at 20 °C.
 */

fun Double.toSgCoeffFromPlato(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgCoeffFromBrix(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgCoeffFromPlato2(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgCoeffFromBrix2(): Double = CalculatorWrapper.platoToSpecificGravity(this)

/** A manual value has no temperature of its own, so it is taken at 20 °C. */
fun Double.toSgCurrentTempFromPlato(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgCurrentTempFromBrix(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgCurrentTempFromPlato2(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgCurrentTempFromBrix2(): Double = CalculatorWrapper.platoToSpecificGravity(this)

fun Double.toSgSpiritsFromPlato(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgSpiritsFromBrix(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgSpiritsFromPlato2(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSgSpiritsFromBrix2(): Double = CalculatorWrapper.platoToSpecificGravity(this)

fun Double.toSg2020WineFromPlato(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSg2020WineFromBrix(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSg2020WineFromPlato2(): Double = CalculatorWrapper.platoToSpecificGravity(this)
fun Double.toSg2020WineFromBrix2(): Double = CalculatorWrapper.platoToSpecificGravity(this)

/** A manually entered value with the unit it was entered in. */
data class ManualUnit(val value: Double, val unit: UnitEnum)

/**
 * Converts manual values into the beer SG units. The result pairs the value with its new unit; a
 * unit that can't be converted passes its value through unchanged.
 */
object Converter {
    private fun sg2020(manual: ManualUnit): Double? = when (manual.unit) {
        UnitEnum.plato, UnitEnum.platoByND, UnitEnum.brix, UnitEnum.brixByND ->
            CalculatorWrapper.platoToSpecificGravity(manual.value)
        UnitEnum.sg2020BeerByND, UnitEnum.specificGravityBeerCoefficient -> manual.value
        else -> null
    }

    private fun density20(sg2020: Double): Double = sg2020 * CalculatorWrapper.densityOfWater(20.0)

    fun toSG1515Beer(manual: ManualUnit): Pair<Double, UnitEnum> {
        val value = if (manual.unit == UnitEnum.specificGravity1515Beer) manual.value else sg2020(manual)?.let {
            CalculatorWrapper.specificGravity1515Beer(density20(it), 20.0, SharedPreferencesUtil.getAlphaCoefficient().toDouble())
        } ?: manual.value
        return Pair(value, UnitEnum.specificGravity1515Beer)
    }

    fun toSG204Beer(manual: ManualUnit): Pair<Double, UnitEnum> {
        val value = if (manual.unit == UnitEnum.specificGravity204Beer) manual.value else sg2020(manual)?.let {
            CalculatorWrapper.specificGravity204Beer(density20(it), 20.0, SharedPreferencesUtil.getAlphaCoefficient().toDouble())
        } ?: manual.value
        return Pair(value, UnitEnum.specificGravity204Beer)
    }

    fun toSG2020BeerByND(manual: ManualUnit): Pair<Double, UnitEnum> =
        Pair(sg2020(manual) ?: manual.value, UnitEnum.sg2020BeerByND)
}
