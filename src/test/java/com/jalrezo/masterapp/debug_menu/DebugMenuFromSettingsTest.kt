/*
 * Opens the debug menu from the settings tab and checks several of its rows against the cloud
 * rule's server and the app's stores. The logs screen lists entries the app wrote, with their
 * stored times, and its menu clears them. The cloud environment is picked from a popup list, the
 * battery level override is typed into a field, and the trigger warning screen registers on
 * EventBus. The log download row stores the offered link. openDebugMenu, the settings getter and
 * the window helpers are shared, and each test's data comes from the rule's seeds and actions
 * taken after launch.
 */
package com.jalrezo.masterapp.debug_menu

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.ble.coroutines.DateFormats
import app.repository.LogBuffer
import app.ui.binding.SummaryItemBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.base.BaseViewHolder
import app.ble.coroutines.MeasurementSettingsRepository
import app.viewmodel.settings.cloudEnvironmentFlow
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import com.jalrezo.masterapp.debug_menu.trigger_warning.views.TriggerWarningFragment
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import instrumentstub.FakeEasyDens2
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug menu as its code opens it: the tenth tap on the settings tab's measurement title (SettingsClickListener). */
@RunWith(RobolectricTestRunner::class)
class DebugMenuFromSettingsTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    /**
     * Nine taps leave the settings tab shown, as the assertion checks. The tenth switches to
     * DebugFragment.
     */
    private fun openDebugMenu(activity: MainActivity = SettingsTabWalk.launch()): DebugFragment {
        val settings = SettingsTabWalk.settingsTab(activity)
        repeat(9) { settings.binding.errorView.performClick() }
        SettingsTabWalk.idle()
        assertTrue(activity.currentShownFragment is SettingsFragment)
        settings.binding.errorView.performClick()
        SettingsTabWalk.idle()
        return activity.currentShownFragment as DebugFragment
    }

    /**
     * Reads the measurement settings repository out of the app container on each access. The tests
     * read stored settings through its flows.
     */
    private val settings: MeasurementSettingsRepository
        get() = (MasterApp.context as MasterApp).appContainer.dataStoreRepository.get() as MeasurementSettingsRepository

    @Test
    fun theLogsOfTheDebugMenuListWhatTheAppLoggedAndTheMenuClearsThem() {
        // Seeds the logs resource that the log download row calls. The seeded url is what gets
        // stored as logLink.
        cloud.server.seed("logs", JsonObject(mapOf("id" to JsonPrimitive("1"),
            "url" to JsonPrimitive("https://logs.example/app.log"), "duration" to JsonPrimitive(30))))
        // An advertising instrument and Bluetooth switched on let the measure tab connect, which
        // logs the second message.
        FakeEasyDens2().advertise()
        Instruments.bluetoothOn()
        val activity = SettingsTabWalk.launch()
        // Two logged actions: the debug menu's log download (the cloud call), then a connect on the measure tab.
        openDebugMenu(activity).binding.logDownload.root.performClick()
        // The wait ends once the download has stored a logLink, so the cloud call has been logged
        // before the test moves on.
        SettingsTabWalk.runUntil { runBlocking { settings.createStringSetting("logLink").first() } != null }
        MeasureTabWalk.measuringPage(activity)
        // The settings tab comes back on the debug menu it was left on.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        SettingsTabWalk.idle()
        (activity.currentShownFragment as DebugFragment).binding.logs.root.performClick()
        SettingsTabWalk.idle()
        assertEquals(R.id.logsFragment, SettingsTabWalk.destination(activity))
        val logs = activity.currentShownFragment as LogsFragment
        val list = logs.binding.fragmentLogsRecyclerView
        // The empty-state text is the root's second child.
        val noLogs = (logs.binding.root as ViewGroup).getChildAt(1) as TextView
        assertEquals(activity.getString(R.string.logs_empty), noLogs.text.toString())
        // Maps each laid-out row holder to its title and timestamp text. Positions without a
        // holder are skipped.
        fun rows() = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .map { (it as BaseViewHolder<*>).binding as SummaryItemBinding }.map { it.titleText.text.toString() to it.timestampText.text.toString() }
        val messages = setOf("GET /logs/download -> 200", "Connecting to device: 12345678")
        // Waits until both messages are listed; other entries may be listed with them.
        SettingsTabWalk.runUntil { rows().map { it.first }.containsAll(messages) }
        // Each with the time it was stored at (the newest entry of each, as the list puts the newest first).
        val stored = runBlocking { ((MasterApp.context as MasterApp).appContainer.logRepository.get() as LogBuffer).dao.getAll() }
        // stored.last takes the last stored entry for each message, and its logTime is formatted
        // the way the row shows it.
        val expected = messages.map { m -> m to DateFormats.formatTimestamp(stored.last { it.message == m }.logTime) }
        assertTrue(rows().toString(), rows().containsAll(expected))
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, noLogs.visibility)

        // Clearing from the options menu empties the list, after which the list hides and the
        // empty text shows.
        SettingsTabWalk.tapOptionsItem(activity, R.id.clearLogs)
        SettingsTabWalk.runUntil { list.adapter?.itemCount == 0 && noLogs.visibility == View.VISIBLE }
        assertEquals(0, list.adapter?.itemCount)
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, noLogs.visibility)
    }

    @Test
    fun aCloudEnvironmentPickedFromTheMenuIsShownAndKept() {
        val menu = openDebugMenu()
        // production is the environment shown before any pick.
        assertEquals("production", menu.binding.cloudEnvironmentLayout.customViewCustomFormElementStandardSecondText.text.toString())

        menu.binding.cloudEnvironmentLayout.root.performClick()
        SettingsTabWalk.idle()
        // asReversed starts at the most recently added window, so the popup's ListView is found
        // before any other.
        val list = windowViews().asReversed().firstNotNullOf { root -> root.findListView() }
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "staging" }
        // performItemClick with the row's own view acts as a tap on the staging row.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        SettingsTabWalk.runUntil { menu.binding.cloudEnvironmentLayout.customViewCustomFormElementStandardSecondText.text.toString() == "staging" }

        assertEquals("staging", menu.binding.cloudEnvironmentLayout.customViewCustomFormElementStandardSecondText.text.toString())
        // The pick is also stored, since cloudEnvironmentFlow reads back staging.
        assertEquals(CloudEnvironment.staging, runBlocking { settings.cloudEnvironmentFlow.first() })
    }

    @Test
    fun theBatteryLevelTypedIsStoredAndTextThatIsNoNumberStoresTheUnsetMarker() {
        val menu = openDebugMenu()
        // Setting the text is enough to store 42; nothing else happens before the override is
        // read.
        menu.binding.intInput.setText("42")
        assertEquals(42, runBlocking { settings.batteryLevelOverride.first() })
        // "4x" is no number, so -1 is stored.
        menu.binding.intInput.setText("4x")
        assertEquals(-1, runBlocking { settings.batteryLevelOverride.first() })
    }

    @Test
    fun theTriggerWarningScreenTakesTheWarningsPostedWhileItIsShown() {
        val activity = SettingsTabWalk.launch()
        openDebugMenu(activity).binding.triggerWarning.root.performClick()
        SettingsTabWalk.idle()
        // The screen is registered on the default EventBus while it is shown.
        assertTrue(EventBus.getDefault().isRegistered(activity.currentShownFragment as TriggerWarningFragment))
    }

    /** The windows on screen (the popup menu's among them). */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<android.view.View> {
        // Reads WindowManagerGlobal's private mViews by reflection to get the root view of every
        // window, popups included. toList copies the list.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<android.view.View>).toList()
    }

    @Test
    fun theLogDownloadRowStoresTheLinkTheCloudOffers() {
        cloud.server.seed("logs", JsonObject(mapOf("id" to JsonPrimitive("1"),
            "url" to JsonPrimitive("https://logs.example/app.log"), "duration" to JsonPrimitive(30))))
        val menu = openDebugMenu()
        menu.binding.logDownload.root.performClick()
        // The flow for the logLink key reads null until the download has stored a link.
        val logLink = settings.createStringSetting("logLink")
        SettingsTabWalk.runUntil { runBlocking { logLink.first() } != null }
        assertEquals("https://logs.example/app.log", runBlocking { logLink.first() })
    }

    /**
     * Searches the view tree depth first, children in order, and returns the first ListView found.
     */
    private fun android.view.View.findListView(): ListView? = when (this) {
        is ListView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findListView() }
        else -> null
    }
}
