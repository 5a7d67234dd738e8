/*
 * Shows the recordings for one recording id next to a no-data panel that lists the selectable ABV
 * calculation methods. setupUI builds both RecyclerView adapters, fills the panel, observes the
 * view model's recordings and registers the toolbar menu. show then passes the recordingId
 * navigation argument to the view model.
 */
package com.jalrezo.masterapp.projects.abvrecordings.detail

import zenmevan.ZenmeVanBase
import app.zenmevan.ZenmeVanFragmentArgs
import zenmevan.ZenmeVanFragmentCallback
import app.zenmevan.ZenmeVanMenuProvider
import app.zenmevan.ZenmeVanViewModel
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.bridge.MultiCallbackAdapter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import app.ui.binding.FragmentZenmeVanBinding as FragmentAbvRecordingBinding
import com.jalrezo.masterapp.extensions.applyCustomDivider
import extensions.disableChangeAnimation
import app.listing.ItemBindingAdapter
import app.listing.ItemDiffCallback
import nodata.NoDataAdapter

class ZenmeVanFragment :
    ZenmeVanBase<FragmentAbvRecordingBinding, ZenmeVanViewModel>() {

    override val layoutId = R.layout.fragment_abv_recording

    private val noDataItemListener = MultiCallbackAdapter(this, 26)
    private val menuProvider = ZenmeVanMenuProvider(this)

    override val viewModel: ZenmeVanViewModel by viewModels()

    private val navArgs: ZenmeVanFragmentArgs by navArgs()
    private lateinit var recordingsAdapter: ItemBindingAdapter
    private lateinit var adapter: NoDataAdapter

    override fun setupUI(view: View) {
        binding.listRecordings.apply {
            val itemAdapter = ItemBindingAdapter(requireContext(), ItemDiffCallback(1), null, 1)

            // Inside apply this sets the RecyclerView's own adapter, not the fragment field of the
            // same name. The item adapter is kept separately in recordingsAdapter.
            adapter = itemAdapter
            recordingsAdapter = itemAdapter

            applyCustomDivider()
            disableChangeAnimation()
        }

        // Must be assigned before rvNodata reads it below, because reading an unset lateinit field
        // throws.
        adapter = NoDataAdapter(
            context = requireContext(),
            settingsRepository = viewModel.settingsRepository,
            itemListener = noDataItemListener
        )

        binding.nodata.rvNodata.apply {
            // The qualifier is needed here because a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@ZenmeVanFragment.adapter

            applyCustomDivider()
            disableChangeAnimation()
        }

        val list = ABVCalculationMethod.selectableMethods().toList()
        adapter.submitList(list)
        // An empty method list keeps the no-data panel hidden.
        binding.nodata.root.isVisible = list.isNotEmpty()

        viewModel.recordings.observe(viewLifecycleOwner, ZenmeVanFragmentCallback(this, 0))

        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun show() {
        super.show()
        // Runs after super.show() on every call, so the view model receives the id from the
        // current navigation arguments.
        viewModel.recordingId.value = navArgs.recordingId
    }

}
