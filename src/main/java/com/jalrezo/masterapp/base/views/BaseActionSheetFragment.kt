/*
 * Bottom sheet that lists action items: items must be assigned before the view is created.
 * onCreateView hands them, with the hosting activity and the binding, to a
 * BaseActionSheetViewModel that drives the sheet.
 */
package com.jalrezo.masterapp.base.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.base.viewmodels.BaseActionSheetViewModel
import com.jalrezo.masterapp.databinding.FragmentBaseActionSheetBinding
import java.util.ArrayList

class BaseActionSheetFragment : BaseBottomSheetDialogFragment() {
    var items: ArrayList<BaseActionSheetItemModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBaseActionSheetBinding.inflate(layoutInflater, container, false)
        // The cast requires the sheet to be hosted by MainActivity.
        binding.viewModel = BaseActionSheetViewModel(activity as MainActivity, this, binding, items)

        return binding.root
    }
}
