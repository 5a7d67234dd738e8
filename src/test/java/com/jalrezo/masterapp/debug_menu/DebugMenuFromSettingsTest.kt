package com.jalrezo.masterapp.debug_menu

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.debug_menu.logs.views.LogsFragment
import com.jalrezo.masterapp.debug_menu.views.DebugFragment
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug menu as its code opens it: the tenth tap on the settings tab's measurement title. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuFromSettingsTest {

    @Test
    fun theTenthTapOnTheMeasurementTitleOpensTheDebugMenuWithItsLogs() {
        runBlocking {
            RoomDB.Log.insert("device connected", date = System.currentTimeMillis())
            RoomDB.Log.saveCurrentLogs()
        }
        val settings = SettingsTabWalk.settingsTab()
        val activity = settings.requireActivity() as MainActivity

        repeat(9) { settings.binding.errorView.performClick() }
        SettingsTabWalk.idle()
        assertTrue(activity.currentShownFragment is SettingsFragment)
        settings.binding.errorView.performClick()
        SettingsTabWalk.idle()
        val menu = activity.currentShownFragment as DebugFragment

        menu.binding.logs.root.performClick()
        SettingsTabWalk.idle()
        val logs = activity.supportFragmentManager.fragments.filterIsInstance<LogsFragment>().single()
        SettingsTabWalk.runUntil { logs.recyclerViewAdapter.currentList.isNotEmpty() }
        assertEquals(listOf("device connected"), logs.recyclerViewAdapter.currentList.map { it.text })
    }
}
