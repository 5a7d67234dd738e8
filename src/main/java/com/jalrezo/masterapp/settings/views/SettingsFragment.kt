package com.jalrezo.masterapp.settings.views

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.FragmentNavigator
import androidx.fragment.app.activityViewModels
import com.jalrezo.masterapp.BR
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentSettingsBinding
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel
import com.jalrezo.masterapp.settings.measurement_mode.views.MeasurementModeFragment
import com.jalrezo.masterapp.settings.measurement_unit.views.MeasurementUnitFragment
import com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel
import com.jalrezo.masterapp.utils.Config
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import links.LegalUrls
import settings.ContactSupportDialogAction

/**
 * The settings tab's first screen: measurement mode, units, calculations, higher resolution, help
 * links and sharing. Each row opens its screen over this one on the settings tab.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>() {

    override val layoutId: Int = R.layout.fragment_settings

    private val sharedViewModel: SharedPremiumViewModel by activityViewModels()

    /** Taps on the measurement title; the tenth opens the debug screen and starts the count again. */
    var debugTapCount = 0

    override fun setupUI(view: View) {
        binding.setVariable(BR.sharedViewModel, sharedViewModel)
        binding.upgradeAppButton.root.setOnClickListener { mainActivity()?.showPremiumFragment() }
        binding.measurementModeButton.root.setOnClickListener { mainActivity()?.addFragment(MeasurementModeFragment()) }
        binding.measurementUnitButton.root.setOnClickListener { mainActivity()?.addFragment(MeasurementUnitFragment()) }
        // As SettingsClickListener's row 9 (out of the build) navigates.
        binding.manageMyDevices.root.setOnClickListener { findNavController().navigate(R.id.action_settingsFragment_to_manageDevicesFragment) }
        binding.higherResolution.switchView.setOnCheckedChangeListener { switch, checked ->
            // Switching on without premium opens the premium page instead.
            if (checked && sharedViewModel.isPremium.value != true) {
                switch.isChecked = false
                mainActivity()?.showPremiumFragment()
            } else {
                SharedPreferencesUtil.setHigherResolutionEnabled(checked)
            }
        }
        binding.measurementTitleButton.setOnClickListener {
            if (++debugTapCount >= 10) {
                debugTapCount = 0
                FragmentNavigator.navigate(this, ActionOnlyNavDirections(R.id.action_settingsFragment_to_debugFragment))
            }
        }
        binding.faqsButton.setOnClickListener {
            IntentUtil.openLinkExternal("https://support.example/hc/en-us", activity)
        }
        binding.emailSupportButton.setOnClickListener { FragmentNavigator.navigate(this, ContactSupportDialogAction()) }
        binding.privacyPolicyButton.setOnClickListener {
            IntentUtil.openLinkExternal(LegalUrls.TERMS_AND_PRIVACY, activity)
        }
        binding.aboutButton.setOnClickListener {
            FragmentNavigator.navigate(this, ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment))
        }
        binding.shareButton.setOnClickListener {
            // Plain-text share goes through a chooser, so the user picks the target app each time.
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_share_app_message))
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, getString(R.string.settings_share_app)))
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.hideBackButton()
        mainActivity()?.title(getString(R.string.settings))
        val mode = if (SharedPreferencesUtil.getContinuousMeasurementEnabled()) MeasurementMode.continuous else MeasurementMode.quick
        viewModel.chosenMeasurementModeText.set(mode.title(requireContext()))
        viewModel.showAlcoholCalculation.set(Config.bool(R.bool.includesAlcoholCalculation, requireContext()))
        viewModel.showCalculationsBadge.set(SharedPreferencesUtil.getShowConfirmSmartRefSettings())
        binding.higherResolution.switchView.isChecked = SharedPreferencesUtil.higherResolutionEnabled()
    }
}
