package com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R

/**
 * The "more units" screen: the text above the other apps' cards, and whether the screen is shown as an
 * overlay (then with a continue button instead of the back navigation).
 */
class AppsPromotionViewModel : SortingViewModel() {

    val description = ObservableField<String>()

    private val overlay = ObservableBoolean(false)

    fun isOverlay(): ObservableBoolean = overlay

    fun setup(context: Context) {
        description.set(context.getString(R.string.apps_promotion_more_units_description))
    }
}
