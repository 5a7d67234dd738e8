/*
 * Shows the connected BLE device's details. setupUI passes the fragment's bleDevice to the view
 * model, which fills the bound fields. show makes the action bar visible and sets its title.
 */
package com.jalrezo.masterapp.settings.device_settings.device_information.views

import android.view.View

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.databinding.FragmentDeviceInformationBinding
import com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel

class DeviceInformationFragment :
    BaseBLEDeviceFragment<FragmentDeviceInformationBinding, DeviceInformationViewModel>() {
    override val layoutId: Int = R.layout.fragment_device_information

    override fun setupUI(view: View) {
        setupCallbacks()
        // A null bleDevice is accepted here, and the fields then show "N/A".
        viewModel.setup(bleDevice)
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.device_information))
    }
}
