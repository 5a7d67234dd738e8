package com.jalrezo.masterapp.settings.views

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.fragment.app.activityViewModels
import app.ble.BluetoothRepository
import com.jalrezo.masterapp.BR
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentSettingsBinding
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel
import com.jalrezo.masterapp.settings.measurement_unit.views.MeasurementUnitFragment
import com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel
import com.jalrezo.masterapp.utils.Config
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import settings.SettingsClickListener
import settings.SettingsStateObserver

/**
 * The settings tab's first screen: measurement mode, units, calculations, higher resolution, help
 * links and sharing. Its rows run the first commit's handlers, settings.SettingsClickListener by kind.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>() {

    override val layoutId: Int = R.layout.fragment_settings

    private val sharedViewModel: SharedPremiumViewModel by activityViewModels()

    /** Taps on the measurement title; the tenth opens the debug screen and starts the count again. */
    var debugTapCount = 0

    /** The tag of this screen's log lines. */
    val logTag = "SettingsFragment"

    private var componentContext: ContextWrapper? = null

    /**
     * As a Hilt fragment gives it: the activity wrapped in the fragment's context wrapper, which
     * the help row hands to the link opener.
     */
    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(base, this).also { componentContext = it }
    }

    override fun setupUI(view: View) {
        binding.setVariable(BR.sharedViewModel, sharedViewModel)
        binding.upgradeAppButton.root.setOnClickListener(SettingsClickListener(this, 14))
        binding.measurementModeButton.root.setOnClickListener(SettingsClickListener(this, 15))
        // The graph's measurementUnitFragment (settings.measureunit.ui.MeasureUnitFragment, which
        // SettingsClickListener kind 1 opens) is out of the build: the older unit screen opens.
        binding.measurementUnitButton.root.setOnClickListener { mainActivity()?.addFragment(MeasurementUnitFragment()) }
        binding.manageMyDevices.root.setOnClickListener(SettingsClickListener(this, 9))
        binding.addNewDevice.root.setOnClickListener(SettingsClickListener(this, 10))
        // The switch of the newer layout goes through SettingsClickListener kind 11, which reads
        // it from the newer binding (CloudFormBinding); this layout's switch does the same here.
        binding.higherResolution.switchView.setOnCheckedChangeListener { switch, checked ->
            // Switching on without premium opens the premium page instead.
            if (checked && sharedViewModel.isPremium.value != true) {
                switch.isChecked = false
                mainActivity()?.showPremiumFragment()
            } else {
                viewModel.update9SensorsCloudUpdate(checked)
            }
        }
        binding.measurementTitleButton.setOnClickListener(SettingsClickListener(this, 13))
        binding.faqsButton.setOnClickListener(SettingsClickListener(this, 5))
        binding.emailSupportButton.setOnClickListener(SettingsClickListener(this, 4))
        binding.privacyPolicyButton.setOnClickListener(SettingsClickListener(this, 6))
        binding.aboutButton.setOnClickListener(SettingsClickListener(this, 8))
        binding.shareButton.setOnClickListener(SettingsClickListener(this, 7))
        viewModel.currentUser.observe(viewLifecycleOwner) { SettingsStateObserver(this, 0)(it) }
        // The calculations badge follows the stored Smart-Ref confirmation while a Smart-Ref is connected.
        ((requireActivity().application as MasterApp).appContainer.favoritesRepository.get() as BluetoothRepository)
            .connectedDevicesView.observe(viewLifecycleOwner) { SettingsStateObserver(this, 3)(it) }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.hideBackButton()
        mainActivity()?.title(getString(R.string.settings))
        val mode = if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) MeasurementMode.continuous else MeasurementMode.quick
        viewModel.chosenMeasurementModeText.set(mode.title(requireContext()))
        viewModel.showAlcoholCalculation.set(Config.bool(R.bool.includesAlcoholCalculation, requireContext()))
        binding.higherResolution.switchView.isChecked = SharedPreferencesUtil.higherResolutionEnabled()
    }
}
