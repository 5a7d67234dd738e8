package com.jalrezo.masterapp.projects.project_detail.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentZenmeVanBinding
import com.jalrezo.masterapp.projects.project_detail.viewmodels.ZenmeVanViewModel

/**
 * One ABV recording of a project (the older generation's screen on ZenmeVanViewModel); the recording's id comes in
 * the arguments under "zenmeVanIdKey".
 */
class ZenmeVanFragment : BaseFragment<FragmentZenmeVanBinding, ZenmeVanViewModel>() {

    override val layoutId: Int = R.layout.fragment_zenme_van

    override fun setupUI(view: View) {
        viewModel.data.observe(viewLifecycleOwner) { data ->
            binding.data = data
            data?.let { mainActivity()?.title(it.project.name) }
        }
        viewModel.recordingId.value = arguments?.getInt("zenmeVanIdKey")
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.abv))
    }
}
