/*
 * Shows the active, non-archived batch list in Compose and turns its actions into navigation:
 * scanning, selecting and creating batches, and opening the archive. setupUI registers the toolbar
 * menu and observes the view model's project count and account. It also listens for a navigation
 * result under the key scannedBarcode. onCreateClicked reads that same count to decide whether
 * creating a batch hits the paywall. onArchiveClicked reads the account to decide whether the
 * archive can open.
 */
package com.jalrezo.masterapp.projects

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.batches.BatchesScreen
import app.batches.BatchesFragmentCallback
import app.batches.BatchesMenuProvider
import app.batches.HiltFragmentBase
import app.batches.ProjectListViewModel
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import app.navigation.FragmentNavigator

class BatchesFragment : HiltFragmentBase<ProjectListViewModel>() {

    override val viewModel: ProjectListViewModel by viewModels()

    private val menuProvider = BatchesMenuProvider(this)

    @Composable
    override fun ComposeView() {
        BatchesScreen(
            viewModel = viewModel,
            isArchive = false,
            scanDialogVisible = viewModel.expandedState,
            onBarcodeScanned = remember(this) { BatchesFragmentCallback(this, 2) },
            onCreateBatch = ::onCreateClicked,
            onBatchSelected = remember(this) { BatchesFragmentCallback(this, 3) }
        )
    }

    override fun setupUI(view: View) {
        // Tied to viewLifecycleOwner at RESUMED, so the menu appears only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        viewModel.projectCountObserver.observe(viewLifecycleOwner, BatchesFragmentCallback(this, 0))
        viewModel.account.observe(viewLifecycleOwner, BatchesFragmentCallback(this, 1))

        FragmentNavigator.observeResult(this, R.id.projectsFragment, "scannedBarcode", BatchesFragmentCallback(this, 5))
    }

    override fun onCreateClicked() {
        // Free users may create up to 10 batches before the paywall is shown
        val isPaywalled = viewModel.projectCountObserver.getValue() ?: 0L >= 10 && !SharedPreferencesUtil.getIsPremiumMember()
        if (isPaywalled) {
            FragmentNavigator.navigate(this, MainNavigationDirections.openPaywall(PaywallReason.none), null)
        } else {
            val type: MeasureType = MeasureType.none
            FragmentNavigator.navigate(this, MainNavigationDirections.addBatchDialog(type, null), null)
        }
    }

    override fun onArchiveClicked() {
        // Without a loaded account the archive does not open, and the account dialog is shown
        // instead.
        if (viewModel.account.value != null) FragmentNavigator.navigate(this, ActionOnlyNavDirections(R.id.action_open_archivedProjectsDialog), null)
        else FragmentNavigator.navigate(this, MainNavigationDirections.openAccountDialog(false, false), null)
    }

}
