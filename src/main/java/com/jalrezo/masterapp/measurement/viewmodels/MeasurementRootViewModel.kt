/*
 * Keeps bindable state for a segmented control that chooses between measure types: whether it
 * shows, its two segments, and an item that starts as densitymeter.
 */
package com.jalrezo.masterapp.measurement.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface
import com.jalrezo.masterapp.enums.MeasureType

class MeasurementRootViewModel : SortingViewModel() {
    var showDeviceSegmentedControl = ObservableBoolean(true)

    val customSegments: List<CustomSegmentControlInterface> = listOf(MeasureType.densitymeter, MeasureType.refractometer)
    /**
     * Starts at the first entry of customSegments.
     */
    val defaultItem = ObservableField(MeasureType.densitymeter)
}
