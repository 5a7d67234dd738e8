/*
 * Shows the entry screen of the ABV measurement onboarding, with its three buttons wired in
 * setupUI. Cancel navigates back, continue pushes the first step screen, and buy opens a purchase
 * link externally. Which purchase link opens depends on which Bluetooth devices the host
 * activity's device manager reports as connected.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import android.view.View
import androidx.core.os.bundleOf
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.databinding.FragmentOnboardingAbvBinding
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.extensions.deviceAvailable
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVViewModel
import com.jalrezo.masterapp.utils.IntentUtil

class OnboardingABVFragment : BaseFragment<FragmentOnboardingAbvBinding, OnboardingABVViewModel>() {
    override val layoutId = R.layout.fragment_onboarding_abv

    override fun setupUI(view: View) {
        setupClickListeners()
        mainActivity()?.showActionBar()
    }

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener { onCancelButtonClicked() }
        binding.continueButton.setOnClickListener { onContinueButtonClicked() }
        binding.buyButton.setOnClickListener { onBuyButtonClicked() }
    }

    private fun onCancelButtonClicked() {
        mainActivity()?.navigateBack()
    }

    private fun onContinueButtonClicked() {
        val nextFragment = OnboardingABVStepFragment().apply {
            // Index 0 selects the first entry of the shared step list; the step fragment reads it
            // back under stepIndexKey.
            arguments = bundleOf(OnboardingABVStepFragment.stepIndexKey to 0)
        }
        mainActivity()?.addFragment(nextFragment)
    }

    private fun onBuyButtonClicked() {
        // A missing activity, device manager or device list counts as not connected.
        val easyDensAvailable =
            mainActivity()?.bluetoothDeviceManager?.connectedDevices?.deviceAvailable(DeviceGroup.easydens)
                ?: false
        val smartRefAvailable =
            mainActivity()?.bluetoothDeviceManager?.connectedDevices?.deviceAvailable(DeviceGroup.smartref)
                ?: false

        // With exactly one of the two devices connected, offer the other one
        val url = if (easyDensAvailable != smartRefAvailable) {
            // When both devices or neither are connected, the else branch uses the general device
            // purchase link instead.
            if (easyDensAvailable) Constants.URLs.SmartRef.purchase
            else Constants.URLs.EasyDens.purchase
        } else Constants.URLs.General.purchaseDevice

        IntentUtil.openLinkExternal(
            url,
            activity
        )
    }
}
