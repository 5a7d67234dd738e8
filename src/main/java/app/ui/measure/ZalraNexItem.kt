/*
 * Provides a row titled by the wort_correction string resource, with no unit and higher resolution
 * switched off.
 */
package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.R

class ZalraNexItem(private val context: Context, override val value: String) : MeasureItem() {
    override val higherResolutionActive: Boolean
        get() = false
    override val title: String
        get() = context.getString(R.string.wort_correction)
    override val unit: String?
        get() = null
}
