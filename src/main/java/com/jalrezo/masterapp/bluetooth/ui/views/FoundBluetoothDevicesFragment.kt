/*
 * Lists Bluetooth devices found by a scan whose results live in an activity-scoped view model, so
 * they outlive this fragment and are shared with the activity. setupViews sets the toolbar title,
 * attaches the adapter, observes the found devices for the view's lifecycle, asks the screen's own
 * view model to notify observers and wires the connect button. onViewCreated applies inset
 * listeners to the view and to the binding root.
 */
package com.jalrezo.masterapp.bluetooth.ui.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesViewModel as DevicesViewModel
import app.bluetooth.viewmodel.ConnectViewModel as ScanViewModel
import app.bytes.MultiTypeHandler
import app.di.InsetAdjuster
import app.deviceupdate.ObserverFunctionAdapter as ObserverAdapter
import app.deviceupdate.ClickHandler as OkClickListener
import app.scan.FoundDevicesCallback
import com.jalrezo.masterapp.bluetooth.ui.adapters.FoundBluetoothDevicesRecyclerViewAdapter as BluetoothDevicesAdapter
import com.jalrezo.masterapp.databinding.FragmentFoundBluetoothDevicesBinding as NavRequestSnapshot
import app.ui.compose.PremiumProPresenter
import app.ui.insets.InsetsHelper.apply as setInsetsListener
import com.jalrezo.masterapp.R

/**
 * Shows list of found bluetooth devices
 */
class FoundBluetoothDevicesFragment() : PremiumProPresenter<NavRequestSnapshot, DevicesViewModel>() {
    private val layoutResId = R.layout.fragment_found_bluetooth_devices

    /**
     * Scan results, shared with the hosting activity
     */
    val scanViewModel: ScanViewModel by activityViewModels()

    val devicesViewModel: DevicesViewModel by viewModels()

    override fun getViewModel(): DevicesViewModel =
        devicesViewModel

    /**
     * Assigned in setupViews, and lateinit, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BluetoothDevicesAdapter

    override fun getLayoutId(): Int = layoutResId

    /**
     * Observing with viewLifecycleOwner ties updates to the view's lifecycle, so a recreated view
     * registers afresh and a destroyed one receives nothing.
     */
    override fun setupViews() {
        // Set toolbar title
        setupToolbarTitle(
            binding.layoutTopNavigationTitle,
            getString(R.string.select_devices)
        )

        // Setup list of devices
        adapter = BluetoothDevicesAdapter(
            requireContext(),
            MultiTypeHandler(this, 1)
        )

        binding.recyclerView.adapter = adapter

        // Observe on found devices
        scanViewModel.foundDevices
            .observe(viewLifecycleOwner, ObserverAdapter(FoundDevicesCallback(this, 17), 17))

        // Set initial state
        devicesViewModel.notifyChange()

        binding.fragmentFoundBluetoothDevicesConnect.setOnClickListener(OkClickListener(this, 15))

    }

    override fun onViewCreated(view: View) {
        setInsetsListener(view, InsetAdjuster(11))

        setInsetsListener(binding.root, InsetAdjuster(13))
    }
}
