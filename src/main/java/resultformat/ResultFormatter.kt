package resultformat

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify

/** Formats results derived from two gravities. */
object ResultFormatter {
    /**
     * The apparent attenuation in percent from an original and an apparent final gravity in °Plato,
     * (og − fg) / og · 100, with one decimal; the placeholder when it can't be calculated.
     */
    fun format(originalGravity: Double, apparentFinalGravity: Double): String {
        val attenuation = (originalGravity - apparentFinalGravity) / originalGravity * 100
        return if (attenuation.isNaN() || attenuation.isInfinite()) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else attenuation.stringify(digits = 1)
    }
}
