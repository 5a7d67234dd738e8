package com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetModel
import com.jalrezo.masterapp.enums.InfoBottomSheetType

/**
 * View model for the InfoBottomSheet
 */
class InfoBottomSheetViewModel(val model: InfoBottomSheetModel) :
    SortingViewModel() {
    var imageDrawable: ObservableField<Int> = ObservableField(0)
    var osImageDrawable: ObservableField<Int> = ObservableField(0)
    var osImageTint: ObservableField<Int> = ObservableField(R.color.black)

    /** The newer sheet's state (set from its navigation arguments): the devices' material category, the info state. */
    val materialCategory = ObservableInt(0)
    val infoState = ObservableInt(0)

    /** The newer sheet (`customviews/bottomsheets`) takes its texts from its arguments, not from a model. */
    constructor() : this(InfoBottomSheetModel(InfoBottomSheetType.info, "", "", "", null, null) {})

    init {
        // Info shows the image untinted through imageDrawable, while error and warning show it
        // through osImageDrawable with a type colour. Any other type leaves both drawables at 0
        // and the tint black.
        when (model.type) {
            InfoBottomSheetType.info -> {
                imageDrawable.set(model.imageView)
            }
            InfoBottomSheetType.error -> {
                osImageDrawable.set(model.imageView)
                osImageTint.set(R.color.error)
            }
            InfoBottomSheetType.warning -> {
                osImageDrawable.set(model.imageView)
                osImageTint.set(R.color.warning)
            }
            else -> {}
        }
    }
}
