/*
 * Shows every StandByTimeEnum option in a selection list with the device's current stand-by time
 * marked. Tapping an option sends its seconds through the view model and navigates back. setupUI
 * gives the fragment's bleDevice to the view model before the list is built, so a tap acts on the
 * same device. The fragment also navigates back whenever the view model's updatedValue emits.
 */
package com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.views

import android.view.View

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionRecyclerViewAdapter
import com.jalrezo.masterapp.databinding.FragmentChangeStandByTimeBinding
import com.jalrezo.masterapp.enums.StandByTimeEnum
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel

class ChangeStandByTimeFragment :
    BaseBLEDeviceFragment<FragmentChangeStandByTimeBinding, ChangeStandByTimeViewModel>() {

    override val layoutId = R.layout.fragment_change_stand_by_time

    override fun setupUI(view: View) {
        setupCallbacks()
        // This must run before the list exists, because the view model's device stays null until
        // setup and setStandByTime would then do nothing.
        viewModel.setup(bleDevice)
        setupRecyclerView()
        viewModel.updatedValue.observe(viewLifecycleOwner) {
            mainActivity()?.navigateBack()
        }
    }

    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.change_stand_by_time_title))
    }

    private val onItemClicked =
        object : BaseAdapter.ClickListener<StandByTimeEnum> {
            override fun onItemClicked(item: StandByTimeEnum) {
                HapticEvent.post()
                viewModel.setStandByTime(item.seconds)
                mainActivity()?.navigateBack()
            }
        }

    lateinit var sbtRecyclerViewAdapter: LayoutFormSelectionRecyclerViewAdapter<StandByTimeEnum>

    fun setupRecyclerView() {
        sbtRecyclerViewAdapter = LayoutFormSelectionRecyclerViewAdapter(
            context = requireContext(),
            clickListener = onItemClicked
        )
        binding.formSelection.recyclerView.adapter = sbtRecyclerViewAdapter

        // If the device, its information or its value is null, the time falls back to the
        // five-minute option's seconds, so an option is still marked.
        val currentStandByTime =
            bleDevice?.deviceInformation?.standByTime ?: StandByTimeEnum.fiveMinutes.seconds
        val items = getItems(currentStandByTime)
        sbtRecyclerViewAdapter.submitList(items)

        binding.formSelection.recyclerView.apply {
            applyCustomDivider()
        }
    }

    /**
     * This sets selected on the enum constants themselves, so the flags are shared and stay set
     * until the next call rewrites every constant. Each constant whose seconds equal standByTime
     * is marked, and all others are cleared.
     */
    private fun getItems(standByTime: Int) = StandByTimeEnum.values().toList().onEach {
        it.selected = it.seconds == standByTime
    }
}
