/*
 * Provides a row whose unit comes from the caller and whose title is the localized title of the
 * wineMustWeight calculation method.
 */
package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.enums.ABVCalculationMethod

class WineMustWeightItem(private val context: Context, override val value: String, override val unit: String) : MeasureItem() {
    override val higherResolutionActive: Boolean
        get() = false
    override val title: String
        get() = ABVCalculationMethod.wineMustWeight.localizedTitle(context)
}
