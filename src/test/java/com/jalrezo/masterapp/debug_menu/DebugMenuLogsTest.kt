/*
 * Drives the debug menu of a launched MainActivity under Robolectric. One test stores a log line
 * through RoomDB.Log, opens the logs screen from the menu's logs row and deletes the line. The
 * other checks that the detailed-measurement switch shows and writes its SharedPreferencesUtil
 * flag. Both add a DebugFragment to the activity and idle the main looper before reading its
 * binding, because fragment transactions and bindings run on that looper. Database work finishes
 * off that looper, so idleUntil alternates looper idling with short sleeps until the awaited list
 * state appears.
 */
package com.jalrezo.masterapp.debug_menu

import android.widget.TextView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.debug_menu.logs.views.LogsFragment
import com.jalrezo.masterapp.debug_menu.views.DebugFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DebugMenuLogsTest {
    /**
     * Polls up to 200 times, idling the main looper and then sleeping 10 ms, so it gives up after
     * roughly two seconds plus idling time. It returns as soon as the condition holds after an
     * idle pass.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition never met")
    }

    @Test
    fun debugMenuOpensTheLogsWhichListTheStoredLinesAndDeleteThem() {
        runBlocking {
            // Both calls finish before the activity is built, so the stored line exists when the
            // logs screen first reads the database.
            RoomDB.Log.insert("device connected", date = System.currentTimeMillis())
            RoomDB.Log.saveCurrentLogs()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = DebugFragment()
        activity.addFragment(menu)
        ShadowLooper.idleMainLooper()
        // Forces data binding to apply now, so the logs row's text is set before it is read.
        menu.binding.executePendingBindings()
        assertEquals(activity.getString(R.string.logs), menu.binding.logs.firstText.text.toString())

        menu.binding.logs.root.performClick()
        ShadowLooper.idleMainLooper()
        // single() fails the test if the click opened no LogsFragment or more than one.
        val logs = activity.supportFragmentManager.fragments.filterIsInstance<LogsFragment>().single()
        // The adapter's list fills asynchronously, so reading currentList right after the click
        // could still see it empty.
        idleUntil { logs.recyclerViewAdapter.currentList.isNotEmpty() }
        assertEquals(listOf("device connected"), logs.recyclerViewAdapter.currentList.map { it.text })
        assertTrue(logs.deleteButton!!.isEnabled)
        assertTrue(logs.exportButton!!.isEnabled)

        logs.deleteButton!!.performClick()
        idleUntil { logs.recyclerViewAdapter.currentList.isEmpty() }
        // Once the list is empty the export button must be disabled, and the stored rows are
        // checked directly in the database.
        assertFalse(logs.exportButton!!.isEnabled)
        assertTrue(runBlocking { RoomDB.Log.readAll() }.isEmpty())
    }

    @Test
    fun debugSwitchesShowAndStoreTheirFlags() {
        // The flag is set before the activity is built, so the switch must start checked from the
        // stored value.
        SharedPreferencesUtil.setIsDetailedMeasurement(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = DebugFragment()
        activity.addFragment(menu)
        ShadowLooper.idleMainLooper()
        val detailed = menu.binding.fragmentDebugDetailedMeasurementSwitch
        val toggle = detailed.findViewById<android.widget.Switch>(R.id.custom_view_custom_form_element_switch)
        assertTrue(toggle.isChecked)
        // The click goes to the whole form element, not to the inner Switch. The flag is read back
        // right away without idling, so the write must happen synchronously.
        detailed.performClick()
        assertFalse(SharedPreferencesUtil.getIsDetailedMeasurement())
        assertEquals(activity.getString(R.string.debug_detailed_measurement),
            detailed.findViewById<TextView>(R.id.custom_view_custom_form_element_switch_tv).text.toString())
    }
}
