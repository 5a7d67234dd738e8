/*
 * Holds the title, value range and unit string resources for one grid cell.
 */
package app.style.detail

import androidx.annotation.StringRes
import app.ui.measure.ValueRange

data class StyleDetailGridItem(
    @StringRes val titleResId: Int,
    val minMax: ValueRange,
    @StringRes val unitResId: Int
)
