/*
 * Lists the four inputs of the brix correction tool and maps each to its title string. Only brix
 * declares an importable unit (brixByND), and no input offers unit conversions.
 */
package com.jalrezo.masterapp.tools.items.refractometer_brix_correction

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum

import toolkit.ToolInputItem
import app.tools.ToolInputableConversionItem

@Keep
enum class ToolRefractometerBrixCorrectionInputItem : ToolInputItem {
  brix,
  zalraNexFactor,
  originalGravityPlato,
  originalGravitySG;

  /**
   * Returning null for every value means no input shows conversion items.
   */
  override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null

  override val importableUnit: UnitEnum?
    get() =
      when (this) {
        brix -> UnitEnum.brixByND

        else -> null
      }

  @get:StringRes
  override val titleResId: Int
    get() =
      when (this) {
        brix -> R.string.brix_wri
        zalraNexFactor -> R.string.wort_correction_factor
        originalGravityPlato -> R.string.original_gravity_plato
        originalGravitySG -> R.string.original_gravity_specific_gravity
      }
}
