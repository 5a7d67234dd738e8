/*
 * Computes beer extract and alcohol values from a refractive index reading and a density reading,
 * using one set of coefficients per beer style, and supplies each style's localized texts for a
 * selection list. refraction and the specific gravity from CalculatorWrapper feed realExtract and
 * abw. abv and og are built on top of abw and realExtract. Any result outside its fixed range
 * comes back as NaN. The chosen style is stored in preferences through the companion object.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import kotlin.math.max
import kotlin.math.pow

enum class ABVBeerStyle: LayoutFormSelectionItem {
    beer, strongBeer,;

    /**
     * Both texts are rebuilt on each access from the app-wide context, so description follows the
     * current densitymeter unit setting.
     */
    override val title: String get() { return localizedTitle(context = MasterApp.getContext()) }
    override val description: String get() { return localizedSubtitle(context = MasterApp.getContext()) }
    override val id: String get() { return name }
    /**
     * Each enum constant is a single shared instance, so this flag is shared by every list that
     * shows the styles.
     */
    override var selected = false
    override fun showProBadge(): Boolean { return false }
    override fun showMoreOption(): Boolean { return false }

    fun localizedTitle(context: Context): String {
        return when (this) {
            beer -> context.getString(R.string.abv_beerstyle_beer_title)
            strongBeer -> context.getString(R.string.abv_beerstyle_strong_title)
        }
    }

    fun localizedSubtitle(context: Context): String {
        // The Plato subtitle strings are picked only when the densitymeter unit is UnitEnum.plato;
        // any other unit gets the default strings.
        val definedUnit = UnitEnum.getDefinedUnit(MeasureType.densitymeter)
        val subtitle = when (this) {
            beer -> {
                when (definedUnit) {
                    UnitEnum.plato -> R.string.abv_beerstyle_beer_subtitle_plato
                    else -> R.string.abv_beerstyle_beer_subtitle
                }
            }
            strongBeer -> {
                when (definedUnit) {
                    UnitEnum.plato -> R.string.abv_beerstyle_strong_subtitle_plato
                    else -> R.string.abv_beerstyle_strong_subtitle
                }
            }
        }
        return context.getString(subtitle)
    }

    /**
     * Passed as alpha to every CalculatorWrapper call below, so changing it shifts realExtract,
     * abw, abv and og together.
     */
    fun getAlpha(): Double {
        return when (this) {
            beer -> 0.00028
            strongBeer -> 0.00033
        }
    }

    // Refractive index corrected to 20 °C
    fun refractiveIndexAt20(refractiveIndex: Double, temperature: Double): Double {
        // Subtracts a quadratic in temperature from the reading, with different coefficients for
        // each style.
        return when (this) {
            beer -> refractiveIndex - (-0.000001523 * temperature.pow(2.0) - 0.000037885 * temperature + 0.001355459)
            strongBeer -> refractiveIndex - (-0.000001234 * temperature.pow(2.0) - 0.000066698 * temperature + 0.001796118)
        }
    }

    fun refraction(refractiveIndex: Double, temperature: Double): Double {
        // This quadratic is the same for both styles; only the temperature correction before it
        // differs.
        return refractiveIndexAt20(refractiveIndex, temperature).let { n20 ->
            2964.563 - 7007.752 * n20 + 3596.889 * n20.pow(2)
        }
    }

    fun realExtract(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        val refraction = refraction(refractiveIndex = refractiveIndex, temperature = refractometerTemperature)
        // The gravity comes from the density and the densitymeter's own temperature, which is
        // separate from the refractometer temperature.
        val gravity = CalculatorWrapper.specificGravityBeerCoefficient(
            density = density,
            temperature = densitymeterTemperature,
            alpha = getAlpha()
        )
        val extract: Double
        val range: ClosedFloatingPointRange<Double>
        when (this) {
            beer -> {
                extract = 0.1235 * refraction + 126 * gravity - 127.6825
                range = 0.0..30.0
            }
            strongBeer -> {
                extract = 0.1174 * refraction + 130.1 * gravity - 131.6581
                range = 0.0..30.0
            }
        }
        // Anything outside 0..30, including NaN, returns NaN; for example, extract 31.2 gives NaN,
        // while extract 0 is kept.
        return if (extract in range) extract else Double.NaN
    }

    fun abw(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        val refraction = refraction(refractiveIndex = refractiveIndex, temperature = refractometerTemperature)
        val gravity = CalculatorWrapper.specificGravityBeerCoefficient(
            density = density,
            temperature = densitymeterTemperature,
            alpha = getAlpha()
        )
        val abw: Double
        val range: ClosedFloatingPointRange<Double>
        when (this) {
            beer -> {
                abw = 0.2965 * refraction - 295.8 * gravity + 291.2825
                range = -1.0..15.0
            }
            strongBeer -> {
                abw = 0.2984 * refraction - 298.4 * gravity + 293.764
                range = -1.0..15.0
            }
        }
        // Values from -1 up to 0 are clamped to 0, so abw -0.5 returns 0. Values below -1 or above
        // 15, and NaN, return NaN, which then carries into abv and og.
        return if (abw in range) max(0.0, abw) else Double.NaN
    }

    fun abv(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        // The density is moved to 20 °C with the same alpha before it scales abw, while abw itself
        // still uses the raw density and temperature.
        val density20 = CalculatorWrapper.densityAtTemperature(
            density = density,
            temperature = densitymeterTemperature,
            targetTemperature = 20.0,
            alpha = getAlpha()
        )
        val abw = abw(refractiveIndex = refractiveIndex, refractometerTemperature = refractometerTemperature, density = density, densitymeterTemperature = densitymeterTemperature)
        // abw is already either non-negative or NaN, so a NaN here falls outside the range and
        // returns NaN.
        val abv = abw * density20 / 0.789
        val range = -1.0..15.0
        return if (abv in range) max(0.0, abv) else Double.NaN
    }

    fun og(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        val abw = abw(refractiveIndex = refractiveIndex, refractometerTemperature = refractometerTemperature, density = density, densitymeterTemperature = densitymeterTemperature)
        val extract = realExtract(refractiveIndex = refractiveIndex, refractometerTemperature = refractometerTemperature, density = density, densitymeterTemperature = densitymeterTemperature)
        // For example, extract 5 and abw 4 give (5 + 8.266) / 104.266 × 100 ≈ 12.72. A NaN from
        // either call makes og NaN.
        val og = (extract + 2.0665 * abw) / (100 + 1.0665 * abw) * 100
        val range = 0.0..30.0
        return if (og in range) og else Double.NaN
    }

    companion object {
        fun getCurrent(): ABVBeerStyle {
            return SharedPreferencesUtil.preferredAbvBeerStyle()
        }

        /**
         * A null argument is ignored and leaves the stored style unchanged.
         */
        fun setCurrent(beerStyle: ABVBeerStyle?) {
            if (beerStyle != null) {
                SharedPreferencesUtil.setPreferredAbvBeerStyle(beerStyle)
            }
        }
    }
}
