/*
 * Lists every measurement mode as a selectable row and saves the chosen one as a
 * continuous-measurement preference. setupUI builds the adapter and fills it once, show() sets the
 * action bar and title each time the screen appears, and the click listener handles a selection.
 */
package com.jalrezo.masterapp.settings.measurement_mode.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.databinding.FragmentMeasurementModeBinding
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.settings.measurement_mode.viewmodels.MeasurementModeViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class MeasurementModeFragment :
    BaseFragment<FragmentMeasurementModeBinding, MeasurementModeViewModel>() {

    override val layoutId: Int = R.layout.fragment_measurement_mode

    /**
     * Assigned in setupRecyclerView; reading it before setupUI runs throws.
     */
    lateinit var modeRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<MeasurementMode>

    override fun setupUI(view: View) {
        setupRecyclerView()
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.measurement_mode))
    }

    fun setupRecyclerView() {
        modeRecyclerViewAdapter =
            LayoutFormSelectionRecyclerViewAdapter(requireContext(), onItemClicked)
        binding.formSelection.recyclerView.adapter = modeRecyclerViewAdapter

        // Enum constants come in declaration order, so a new mode appears in the list without
        // edits here.
        val measurementModes = MeasurementMode.values().toList()
        modeRecyclerViewAdapter.submitList(measurementModes)
        binding.formSelection.recyclerView.applyCustomDivider()
    }

    /**
     * Initialized when the fragment is constructed, so it is already set when setupRecyclerView
     * hands it to the adapter.
     */
    private val onItemClicked = object : BaseAdapter.ClickListener<MeasurementMode> {
        override fun onItemClicked(item: MeasurementMode) {
            HapticEvent.post()

            // Only continuous stores true; any other mode turns continuous measurement off.
            SharedPreferencesUtil.setContinuousMeasurementEnabled(item == MeasurementMode.continuous)
        }
    }
}
