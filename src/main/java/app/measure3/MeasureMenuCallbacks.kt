package app.measure3

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PaywallReason
import app.deviceupdate.ObserverFunctionAdapter as ObserverAdapter
import app.navigation.FragmentNavigator as NavigationHelper
import app.ui.binding.MeasureScaffoldBinding as ScaffoldBinding
import app.views.LineViewTask

class MeasureMenuCallbacks(private val fragment: MeasureFragment) : MenuProvider {
    /**
     * Called when the menu is created. Inflates the option menu.
     * @param menu The menu to be inflated.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.measure, menu)
        // Stored before the helpers below run, so the fragment already holds this menu when they
        // execute.
        fragment.optionsMenu = menu
        setupFeedItem(menu)
        bindResultState(menu)
    }

    /**
     * Handles menu item selection.
     * @param menuItem The selected menu item.
     * @return True if the item was handled, false otherwise.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.zeroAdjustment -> {
            // Zero adjustment started from the menu shows no toast.
            fragment.requestZeroAdjustment(false)
            true
        }

        R.id.reset -> {
            handleReset()
            true
        }

        R.id.upgrade -> {
            NavigationHelper.navigate(
                fragment,
                MainNavigationDirections.openPaywall(
                    paywallReason = PaywallReason.none,
                ),
                null,
            )
            true
        }

        R.id.feed -> {
            NavigationHelper.navigate(
                fragment,
                ActionOnlyNavDirections(R.id.action_global_feedListDialog),
                null,
            )
            true
        }

        else -> false
    }

    /**
     * Called when the menu is prepared.
     * @param menu The menu to be prepared.
     */
    override fun onPrepareMenu(menu: Menu) {
        with(fragment) {
            // Reset shows only while saving and upgrade only while not saving, so they are never
            // visible together here.
            setResetMenuVisible(viewModel.isSaving.value)
            setUpgradeMenuVisible(!viewModel.isSaving.value)
            menu.findItem(R.id.zeroAdjustment)?.let {
                // Disabled when there is no current device, the device isn't ready, or loading is
                // in progress.
                it.isEnabled = currentDevice?.let { device ->
                    device.connected && !viewModel.isLoading.value
                } ?: false
            }
            updateFeedMenuVisibility()
        }
    }

    /**
     * Sets up the feed menu item.
     * @param menu The menu containing the feed item.
     */
    private fun setupFeedItem(menu: Menu) {
        // Clicks on an action view bypass onMenuItemSelected, so the feed view needs its own
        // listener.
        menu.findItem(R.id.feed)?.actionView?.setOnClickListener(
            MeasureClickListener(
                fragment,
                7,
            ),
        )
    }

    /**
     * Observes the view model's result state with a callback bound to the menu.
     * @param menu The menu passed to the callback.
     */
    private fun bindResultState(menu: Menu) {
        // Tied to viewLifecycleOwner, so the observer goes away with the view; each menu creation
        // adds another observer.
        fragment.viewModel.resultState.observe(
            fragment.viewLifecycleOwner,
            ObserverAdapter(FeedBadgeUpdater(1, menu) as (Any?) -> Any?, 7),
        )
    }

    /**
     * Handles the reset action.
     */
    private fun handleReset() {
        val device = fragment.currentDevice
        // Device cleanup is skipped when no device is current, but the UI reset below still runs.
        device?.let {
            with(fragment.sensorViewModel.repository) {
                stopMeasuring(it)
                (getMeasurement(it))?.clear()
                removeWarning(it.device.address, null)
                removeFromBlacklist(it.device.address)
            }
        }
        val lineView = (fragment.binding as ScaffoldBinding).appBar.measurementLine
        // Set before any redraw starts, so the redraw thread sees the reset request.
        lineView.resetRequested = true
        // Redraw on a new thread unless a redraw is to be skipped once or the view is inactive
        if (!lineView.skipRedraw && lineView.isActive) {
            Thread(LineViewTask(lineView, 8)).start()
        } else {
            // The skip flag suppresses just one redraw and is cleared here.
            lineView.skipRedraw = false
        }
        with(fragment) {
            dismissAllPopups()
            // Clearing these flags matches the non-saving state that onPrepareMenu shows: reset
            // hidden, upgrade shown.
            viewModel.isSaving.value = false
            viewModel.isConnected.value = false
            viewModel.isLoading.value = false
            setResetMenuVisible(false)
            setUpgradeMenuVisible(true)
            updateFeedMenuVisibility()
        }
    }
}
