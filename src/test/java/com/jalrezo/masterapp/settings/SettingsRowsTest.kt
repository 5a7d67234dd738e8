/*
 * Starts the app from the launcher through SettingsTabWalk and works the rows of SettingsFragment.
 * It covers the rows that open screens, the rows that start outside intents, the account header,
 * the theme choice, and the calculations badge fed by connected Bluetooth devices. The activity is
 * kept in a lateinit field set by openSettings, so currentDestination and back work only after
 * that call. Each screen opened by a row is closed with back before the next row is clicked, so
 * every click starts from the settings tab.
 */
package com.jalrezo.masterapp.settings

import android.content.Intent
import android.bluetooth.BluetoothManager
import androidx.appcompat.app.AppCompatDelegate
import app.ble.BluetoothRepository
import app.device.DeviceConnection
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import androidx.navigation.fragment.NavHostFragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.settings.about.AboutFragment
import com.jalrezo.masterapp.settings.measurementmode.MeasurementModeFragment
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.applyThemeCoroutine

/** The settings tab's rows, run by the first commit's SettingsClickListener, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    /**
     * Set only inside openSettings; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    private fun openSettings(): SettingsFragment = SettingsTabWalk.settingsTab(SettingsTabWalk.launch().also { activity = it })

    private fun idle() = SettingsTabWalk.idle()

    private fun currentDestination(): Int? = SettingsTabWalk.destination(activity)

    /**
     * The idle runs the work the back press posts, so the settings tab is shown again before the
     * next click.
     */
    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun eachRowOpensItsScreenOrLinkFromTheSettingsTab() {
        val settings = openSettings()

        // Rows are used by their binding names as they stand; the assertion after each click
        // states which screen that row opens.
        settings.binding.nameField.performClick(); idle()
        assertTrue(activity.currentShownFragment is AboutFragment)
        back()
        settings.binding.cityField.performClick(); idle()
        assertTrue(activity.currentShownFragment is ContactSupportFragment)
        back()
        settings.binding.postalField.root.performClick(); idle()
        assertTrue(activity.currentShownFragment is MeasurementModeFragment)
        back()
        settings.binding.sectionView.root.performClick(); idle()
        // This row is checked by navigation destination rather than by fragment class.
        assertEquals(R.id.premiumProFragment, currentDestination())
        back()

        // No idle is needed here: Robolectric records the started intent during the click itself.
        settings.binding.zipField.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        settings.binding.faxField.performClick()
        // nextStartedActivity removes the intent it returns, so this read gets the chooser and not
        // the earlier view intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared intent sits inside the chooser under EXTRA_INTENT; its text must be the app's
        // share message string.
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(activity.getString(R.string.settings_share_app_message), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theAccountRowTellsTheAccountDialogThatNobodyIsSignedIn() {
        val settings = openSettings()
        // The account header: nobody signed in shows the account title over the placeholder picture.
        settings.binding.executePendingBindings()
        // With nobody signed in, the header label shows the account title string.
        assertEquals(activity.getString(R.string.meister_cloud_account_title), settings.binding.labelView.text.toString())
        settings.binding.contentLayout.performClick(); idle()
        assertEquals(R.id.accountDialog, currentDestination())
        // The account dialog's back stack entry carries its navigation arguments, and isLoggedIn
        // must be false there.
        val arguments = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .navController.currentBackStackEntry!!.arguments!!
        assertFalse(arguments.getBoolean("isLoggedIn"))
    }

    @Test
    fun aChosenThemeIsAppliedToTheApp() {
        val settings = openSettings()
        // The theme is applied in the fragment's lifecycleScope, so the test waits for the night
        // mode to change instead of asserting at once.
        settings.lifecycleScope.launch { settings.applyThemeCoroutine(AppTheme.dark) }
        SettingsTabWalk.runUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Default night mode is process-wide state in AppCompatDelegate, so it is reset to
        // follow-system for tests that run after this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun aConnectedSmartRefSetsTheCalculationsBadgeToTheStoredConfirmationOtherDevicesLeaveIt() {
        val settings = openSettings()
        // The container's favoritesRepository is cast to BluetoothRepository; writing its
        // connectedDevicesData feeds the settings view model.
        val repository = (MasterApp.context as MasterApp).appContainer.favoritesRepository.get() as BluetoothRepository
        val adapter = MasterApp.context.getSystemService(BluetoothManager::class.java).adapter
        // The badge starts at true, so the ED2 case can show that it is left as it was.
        settings.viewModel.showCalculationsBadge.set(true)

        // getRemoteDevice takes a colon-separated hardware address; the two addresses only keep
        // the devices apart.
        repository.connectedDevicesData.value = listOf(DeviceConnection(adapter.getRemoteDevice("00:11:22:33:44:55"), DeviceType.ED2))
        idle()
        assertTrue(settings.viewModel.showCalculationsBadge.get())
        // This build's showSmartRefBadge flag is off, so the stored confirmation reads false.
        repository.connectedDevicesData.value = listOf(DeviceConnection(adapter.getRemoteDevice("00:11:22:33:44:66"), DeviceType.SMARTREF1))
        idle()
        // With a SMARTREF1 connected, the badge takes the stored confirmation value.
        assertEquals(SharedPreferencesUtil.getShowConfirmSmartRefSettings(), settings.viewModel.showCalculationsBadge.get())
        assertFalse(settings.viewModel.showCalculationsBadge.get())
        // The device list is emptied so the repository does not keep a connected device after this
        // test.
        repository.connectedDevicesData.value = mutableListOf()
    }
}
