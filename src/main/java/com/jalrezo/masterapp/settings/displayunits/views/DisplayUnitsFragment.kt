package com.jalrezo.masterapp.settings.displayunits.views

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.brewing.UnitSelectorViewModel
import app.deviceupdate.StoreOwnerLambda
import app.deviceupdate.ViewModelFactoryLambda
import app.ui.compose.SortDialogHost
import measurement.abv.callbacks.ViewModelOwnerLambda
import unitselector.UnitSelector

/**
 * The settings' display-units screen (graph destination `displayUnitsFragment`), written from its callers:
 * `app.deviceupdate.ViewModelFactoryLambda` kind 6 (its view-model factory) and `StoreOwnerLambda` kind 9 (its
 * view-model store, the fragment), the view model `app.brewing.UnitSelectorViewModel` (DI 40) and the unit selector
 * it shows (`ManageDevicesComposable` kind 1).
 */
class DisplayUnitsFragment : SortDialogHost<UnitSelectorViewModel>() {

    @Suppress("UNCHECKED_CAST")
    override val viewModel: UnitSelectorViewModel by lazy(LazyThreadSafetyMode.NONE, StoreOwnerLambda(this, 9)).let { owner ->
        ViewModelLazy(UnitSelectorViewModel::class, ViewModelOwnerLambda(owner, 10) as () -> ViewModelStore, ViewModelFactoryLambda(6, this, owner) as () -> ViewModelProvider.Factory, ViewModelOwnerLambda(owner, 11) as () -> CreationExtras)
    }

    // As Hilt's generated base gives it: the view models of the DI graph through the activity's factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    @Composable
    override fun ComposeView() = UnitSelector(viewModel)
}
