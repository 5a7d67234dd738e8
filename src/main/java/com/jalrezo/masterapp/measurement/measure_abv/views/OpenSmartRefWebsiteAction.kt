/*
 * Wraps opening the product website in an external app as a no-argument function, launched from
 * the fragment's main activity.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import android.app.Activity
import com.jalrezo.masterapp.utils.IntentUtil

internal class OpenSmartRefWebsiteAction(private val fragment: MeasureAbvFragment) : () -> Unit {
    override fun invoke() {
        IntentUtil.openLinkExternal(
            "https://www.product-site.example",
            fragment.mainActivity() as Activity
        )
    }
}
