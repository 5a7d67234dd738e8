/*
 * Converts a colour value from the given ColorUnit to SRM; for example, 10 Lovibond gives (10 +
 * 0.76) / 1.3546 ≈ 7.94.
 */
package app.settings

import com.jalrezo.masterapp.enums.ColorUnit

object ColorUnitConverter {
    fun toSrm(f: Float, current: ColorUnit): Float = when (current) {
        ColorUnit.srm -> f
        ColorUnit.ebc -> f * 1.97f
        ColorUnit.lovibond -> (f + 0.76f) / 1.3546f
    }
}
