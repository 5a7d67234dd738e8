package com.jalrezo.masterapp.debug_menu

import android.widget.ListView
import app.ble.coroutines.MeasurementSettingsRepository
import app.viewmodel.settings.cloudEnvironmentFlow
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.debug_menu.logs.views.LogsFragment
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug menu as its code opens it: the tenth tap on the settings tab's measurement title. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuFromSettingsTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun openDebugMenu(): DebugFragment {
        val settings = SettingsTabWalk.settingsTab()
        val activity = settings.requireActivity() as MainActivity
        repeat(9) { settings.binding.errorView.performClick() }
        SettingsTabWalk.idle()
        assertTrue(activity.currentShownFragment is SettingsFragment)
        settings.binding.errorView.performClick()
        SettingsTabWalk.idle()
        return activity.currentShownFragment as DebugFragment
    }

    private val settings: MeasurementSettingsRepository
        get() = (MasterApp.context as MasterApp).appContainer.dataStoreRepository.get() as MeasurementSettingsRepository

    @Test
    fun theTenthTapOnTheMeasurementTitleOpensTheDebugMenuWithItsLogs() {
        runBlocking {
            RoomDB.Log.insert("device connected", date = System.currentTimeMillis())
            RoomDB.Log.saveCurrentLogs()
        }
        val menu = openDebugMenu()
        val activity = menu.requireActivity() as MainActivity

        menu.binding.logs.root.performClick()
        SettingsTabWalk.idle()
        assertEquals(R.id.logsFragment, SettingsTabWalk.destination(activity))
        val logs = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<LogsFragment>().single()
        SettingsTabWalk.runUntil { logs.recyclerViewAdapter.currentList.isNotEmpty() }
        assertEquals(listOf("device connected"), logs.recyclerViewAdapter.currentList.map { it.text })
    }

    @Test
    fun aCloudEnvironmentPickedFromTheMenuIsShownAndKept() {
        val menu = openDebugMenu()
        assertEquals("production", menu.binding.cloudEnvironmentLayout.customViewCustomFormElementStandardSecondText.text.toString())

        menu.binding.cloudEnvironmentLayout.root.performClick()
        SettingsTabWalk.idle()
        val list = windowViews().asReversed().firstNotNullOf { root -> root.findListView() }
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "staging" }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        SettingsTabWalk.runUntil { menu.binding.cloudEnvironmentLayout.customViewCustomFormElementStandardSecondText.text.toString() == "staging" }

        assertEquals("staging", menu.binding.cloudEnvironmentLayout.customViewCustomFormElementStandardSecondText.text.toString())
        assertEquals(CloudEnvironment.staging, runBlocking { settings.cloudEnvironmentFlow.first() })
    }

    @Test
    fun theBatteryLevelTypedIsStoredAndTextThatIsNoNumberStoresTheUnsetMarker() {
        val menu = openDebugMenu()
        menu.binding.intInput.setText("42")
        assertEquals(42, runBlocking { settings.batteryLevelOverride.first() })
        menu.binding.intInput.setText("4x")
        assertEquals(-1, runBlocking { settings.batteryLevelOverride.first() })
    }

    /** The windows on screen (the popup menu's among them). */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<android.view.View> {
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
        val logLink = settings.createStringSetting("logLink")
        SettingsTabWalk.runUntil { runBlocking { logLink.first() } != null }
        assertEquals("https://logs.example/app.log", runBlocking { logLink.first() })
    }

    private fun android.view.View.findListView(): ListView? = when (this) {
        is ListView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findListView() }
        else -> null
    }
}
