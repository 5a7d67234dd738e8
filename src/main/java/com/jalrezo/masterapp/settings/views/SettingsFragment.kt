package com.jalrezo.masterapp.settings.views

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.fragment.app.activityViewModels
import app.ble.BluetoothRepository
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import app.ui.binding.CloudFormBinding
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel
import com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel
import com.jalrezo.masterapp.utils.Config
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import settings.SettingsClickListener
import settings.SettingsStateObserver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The settings tab's first screen (the first commit's SettingsFragmentBinding): the account header,
 * measurement mode, units, display units, calculations, higher resolution, theme, devices, help links
 * and sharing. Its rows run the first commit's handlers, settings.SettingsClickListener by kind.
 */
class SettingsFragment : BaseFragment<CloudFormBinding, SettingsViewModel>() {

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
        // The binding's variables: 118 the view model, 13 the cloud environment (the account picture's address).
        binding.setVariable(118, viewModel)
        val settings = (requireActivity().application as MasterApp).dataStoreRepository
        binding.setVariable(13, CloudEnvironment.valueOf((runBlocking { settings.batchFlow.first() } ?: CloudEnvironment.production).toString()))
        sharedViewModel.isPremium.observe(viewLifecycleOwner) { viewModel.userHasPremium.set(it == true) }
        binding.contentLayout.setOnClickListener(SettingsClickListener(this, 0))
        binding.sectionView.root.setOnClickListener(SettingsClickListener(this, 14))
        binding.postalField.root.setOnClickListener(SettingsClickListener(this, 15))
        binding.websiteField.root.setOnClickListener(SettingsClickListener(this, 1))
        binding.addressField.root.setOnClickListener(SettingsClickListener(this, 2))
        binding.phoneField.root.setOnClickListener(SettingsClickListener(this, 3))
        binding.countrySwitch.root.setOnClickListener(SettingsClickListener(this, 11))
        binding.extraField.root.setOnClickListener(SettingsClickListener(this, 12))
        binding.regionField.root.setOnClickListener(SettingsClickListener(this, 9))
        binding.emailField.setOnClickListener(SettingsClickListener(this, 10))
        binding.errorView.setOnClickListener(SettingsClickListener(this, 13))
        binding.zipField.setOnClickListener(SettingsClickListener(this, 5))
        binding.cityField.setOnClickListener(SettingsClickListener(this, 4))
        binding.notesField.setOnClickListener(SettingsClickListener(this, 6))
        binding.nameField.setOnClickListener(SettingsClickListener(this, 8))
        binding.faxField.setOnClickListener(SettingsClickListener(this, 7))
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
        // The mode the measuring-mode screen stores and the measuring page reads
        val mode = ((requireActivity().application as MasterApp).appContainer.dataStoreRepository.get() as app.ble.coroutines.MeasurementSettingsRepository).measurementMode.first()
        viewModel.chosenMeasurementModeText.set(mode.title(requireContext()))
        viewModel.showAlcoholCalculation.set(Config.bool(R.bool.includesAlcoholCalculation, requireContext()))
        binding.countrySwitch.switchView.isChecked = SharedPreferencesUtil.higherResolutionEnabled()
    }
}
