package com.jalrezo.masterapp.enums

import android.content.Context
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * Continuous measuring repeats readings; quick takes one reading per start.
 */
enum class MeasurementMode(private val titleResId: Int, private val descriptionResId: Int) : LayoutFormSelectionItem {
    continuous(R.string.measurement_mode_continuous, R.string.measurement_mode_continuous_description),
    quick(R.string.measurement_mode_quick, R.string.measurement_mode_quick_description);

    fun title(context: Context): String = context.getString(titleResId)

    override val id: String
        get() = name
    override val title: String
        get() = MasterApp.context.getString(titleResId)
    override val description: String
        get() = MasterApp.context.getString(descriptionResId)
    override var selected: Boolean = false

    companion object {
        const val PREFERENCE_KEY = "CONTINUOUS_MEASUREMENT"

        /** The mode before any is chosen. */
        @JvmField
        val default_: MeasurementMode = continuous

        /** The mode stored in the app's preferences (continuous when none is stored). */
        @JvmStatic
        val current: MeasurementMode
            get() = if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) continuous else quick
    }
}
