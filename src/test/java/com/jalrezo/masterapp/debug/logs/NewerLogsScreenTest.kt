package com.jalrezo.masterapp.debug.logs

import app.brewing.project.SummaryData
import app.repository.LogBuffer
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.settings.SettingsTabWalk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The newer logs screen (no route of the graph opens it yet; it is put over the app as the older screens are):
 * it lists the app's log through its view model from the graph and its menu item empties it.
 */
@RunWith(RobolectricTestRunner::class)
class NewerLogsScreenTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @Test
    fun theStoredLogIsListedAndClearedFromTheMenu() {
        val activity = SettingsTabWalk.launch()
        val buffer = (activity.application as MasterApp).appContainer.logRepository.get() as LogBuffer
        buffer.log("scale connected", LogLevel.info, "BLE", null)
        SettingsTabWalk.runUntil { buffer.pendingLogs.isNotEmpty() }
        runBlocking { buffer.flushPendingLogs() }
        val screen = LogsFragment()
        activity.addFragment(screen)
        SettingsTabWalk.idle()
        val list = screen.binding.fragmentLogsRecyclerView
        SettingsTabWalk.runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val rows = (list.adapter as app.listing.ItemBindingAdapter).currentList.map { (it as SummaryData).title }
        assertEquals(true, "scale connected" in rows)

        SettingsTabWalk.tapOptionsItem(activity, R.id.clearLogs)
        SettingsTabWalk.runUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
