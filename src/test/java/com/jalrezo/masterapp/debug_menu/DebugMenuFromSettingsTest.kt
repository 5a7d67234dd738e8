package com.jalrezo.masterapp.debug_menu

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.debug_menu.logs.views.LogsFragment
import com.jalrezo.masterapp.debug_menu.views.DebugFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug menu as its code opens it: the tenth tap on the settings tab's measurement title. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuFromSettingsTest {

    @Test
    fun theTenthTapOnTheMeasurementTitleOpensTheDebugMenuWithItsLogs() {
        runBlocking {
            RoomDB.Log.insert("device connected", date = System.currentTimeMillis())
            RoomDB.Log.saveCurrentLogs()
        }
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        val settings = activity.currentShownFragment as SettingsFragment

        repeat(9) { settings.binding.measurementTitleButton.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentShownFragment is SettingsFragment)
        settings.binding.measurementTitleButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.currentShownFragment as DebugFragment

        menu.binding.logs.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val logs = activity.supportFragmentManager.fragments.filterIsInstance<LogsFragment>().single()
        val end = System.currentTimeMillis() + 5_000
        while (logs.recyclerViewAdapter.currentList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("device connected"), logs.recyclerViewAdapter.currentList.map { it.text })
    }
}
