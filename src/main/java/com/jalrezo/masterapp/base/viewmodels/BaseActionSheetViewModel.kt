package com.jalrezo.masterapp.base.viewmodels

import android.widget.TextView
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.base.views.BaseActionSheetFragment
import com.jalrezo.masterapp.base.views.BaseActionSheetItemModel
import com.jalrezo.masterapp.databinding.FragmentBaseActionSheetBinding

/**
 * View model of the action sheet: one row per item in the item container; a row runs its item's
 * action and closes the sheet, as the cancel row (bound to onCancelClicked) only closes it.
 */
class BaseActionSheetViewModel(
    val activity: MainActivity,
    val fragment: BaseActionSheetFragment,
    binding: FragmentBaseActionSheetBinding,
    items: List<BaseActionSheetItemModel>?
) : SortingViewModel() {
    init {
        items.orEmpty().forEach { item ->
            binding.fragmentBaseActionSheetItemContainer.addView(TextView(activity).apply {
                text = item.title
                setOnClickListener {
                    fragment.dismiss()
                    item.action()
                }
            })
        }
    }

    fun onCancelClicked() {
        fragment.dismiss()
    }
}
