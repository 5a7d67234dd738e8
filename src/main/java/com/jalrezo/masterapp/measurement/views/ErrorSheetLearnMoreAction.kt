/*
 * Opens learnMoreLink outside the app through the fragment's main activity. ShowErrorMessageAction
 * attaches it to the error sheet shown without an image.
 */
package com.jalrezo.masterapp.measurement.views

import com.jalrezo.masterapp.utils.IntentUtil

internal class ErrorSheetLearnMoreAction(private val learnMoreLink: String,
                                         private val measurementFragment: MeasurementFragment)
    : () -> Unit {
    override fun invoke() {
        IntentUtil.openLinkExternal(
            learnMoreLink,
            measurementFragment.mainActivity()
        )
    }
}
