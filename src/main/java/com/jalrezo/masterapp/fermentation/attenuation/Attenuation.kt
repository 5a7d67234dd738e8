package com.jalrezo.masterapp.fermentation.attenuation

import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify

/**
 * Apparent attenuation of a batch from its original and current extract (both in °Plato), in
 * percent of the original extract.
 */
object Attenuation {

    fun getAttenuation(originalGravity: Double, finalGravity: Double): Double =
        (originalGravity - finalGravity) / originalGravity * 100

    /**
     * NaN (units that can't ferment) or an original extract of 0 show the placeholder.
     */
    fun getAttenuationStringified(originalGravity: Double, finalGravity: Double): String {
        val attenuation = getAttenuation(originalGravity, finalGravity)
        if (attenuation.isNaN() || attenuation.isInfinite()) return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        return attenuation.stringify(Constants.UnitDecimal.FERMENTATION_ABV_BEER)
    }
}
