package com.jalrezo.masterapp.debug.views

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import account2.StorageRepository
import account2.LogFlowUseCase
import app.ble.coroutines.MeasurementSettingsRepository
import app.bluetooth.viewmodel.ConnectViewModel
import app.compose.SubscriptionViewModel
import app.debug2.DebugClickListener
import app.debug2.DebugFragmentBase
import app.debug2.ViewModelProviderSource
import app.di.AppContainer
import app.dispatchers.WorkerParamsFactory
import app.viewmodel.settings.SettingsViewModel
import bindings.DebugFragmentBinding
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import logging.LogRepository

/**
 * The debug menu of the navigation generation (the graph's debugFragment), written from its callers in
 * app.debug2 (its Hilt base DebugFragmentBase, DebugClickListener's buttons by kind, DebugMenuItemListener's
 * environment menus, SetDebugFlagCoroutine, SmartRefSyncJob): rows for the logs, trigger warning/error, the
 * Firebase and cloud environments (the chosen one shown and kept), the Smart-Ref sync, the log download, the
 * subscription and device registration screens, and the view model's int and long settings.
 */
class DebugFragment : DebugFragmentBase<DebugFragmentBinding, SettingsViewModel>() {

    override val layoutId: Int = R.layout.fragment_debug_menu

    override val viewModel: SettingsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val container: AppContainer = (requireActivity().application as MasterApp).appContainer
                val settings = container.dataStoreRepository.get() as MeasurementSettingsRepository
                val log = container.logRepository.get() as LogRepository
                SettingsViewModel(AppContainer.provideCacheRepository(container), log, settings,
                    StorageRepository(WorkerParamsFactory.create(), settings),
                    LogFlowUseCase(WorkerParamsFactory.create(), container.createApiService(), log, settings))
            }
        }
    }

    /** The activity's subscription view model (the subscription switch's). */
    val subscriptionViewModelLazy = createViewModelLazy(SubscriptionViewModel::class,
        { ViewModelProviderSource(this, 0)() as ViewModelStore }, { ViewModelProviderSource(this, 1)() as CreationExtras },
        { ViewModelProviderSource(this, 2)() as ViewModelProvider.Factory })

    /** The activity's sensor view model (key 18), whose Smart-Ref connection the sync button syncs. */
    val clickHandlerDelegate = createViewModelLazy(ConnectViewModel::class,
        { ViewModelProviderSource(this, 3)() as ViewModelStore }, { ViewModelProviderSource(this, 4)() as CreationExtras },
        { ViewModelProviderSource(this, 5)() as ViewModelProvider.Factory })

    override fun setupUI(view: View) {
        val rows = listOf(binding.logs to R.string.debug_logs, binding.triggerWarning to R.string.trigger_warning,
            binding.triggerError to R.string.trigger_error, binding.firebaseEnvironmentLayout to R.string.debug_firebase_environment,
            binding.cloudEnvironmentLayout to R.string.debug_cloud_environment, binding.smartRefSync to R.string.debug_smartref_sync,
            binding.logDownload to R.string.debug_log_download, binding.subscription to R.string.debug_subscription,
            binding.registerDevice to R.string.debug_register_device)
        rows.forEachIndexed { action, (row, title) ->
            row.setFirstText(getString(title))
            row.root.setOnClickListener(DebugClickListener(this, action))
        }
        showEnvironments()
        viewModel.addOnPropertyChangedCallback(environmentCallback)
        binding.intInput.setText(viewModel.getIntInput())
        binding.intInput.doAfterTextChanged { viewModel.setIntInput(it.toString()) }
        binding.longInput.setText(viewModel.getLongInput())
        binding.longInput.doAfterTextChanged { viewModel.setLongInput(it.toString()) }
    }

    /** Shows a newly picked environment (DebugMenuItemListener notifies the view model). */
    private val environmentCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) = showEnvironments()
    }

    override fun onDestroyView() {
        viewModel.removeOnPropertyChangedCallback(environmentCallback)
        super.onDestroyView()
    }

    private fun showEnvironments() {
        binding.firebaseEnvironmentLayout.setSecondText(viewModel.firebaseEnvironment.name)
        binding.cloudEnvironmentLayout.setSecondText(viewModel.cloudEnvironment.name)
    }

    companion object {
        /** What the Compose compiler would write as the class's stability (read by DebugClickListener). */
        @JvmField
        val stability: Int = 0
    }
}
