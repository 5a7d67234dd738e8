package com.jalrezo.masterapp.ads

import android.content.Intent
import android.os.Looper
import appconfig.currentAppConfig
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import instrumentstub.FakeEasyDens2
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The density-meter ad (the graph's `dma35AdDialog`) where its code opens it: the measuring page's (measure3
 * `MeasureFragment`) fifty-readings rule. From the launcher, the measure tab connects the density meter; with 49
 * readings of the last 30 days stored (free tier), the measure button's 50th opens the ad and starts the count again.
 * Get now opens the app config's buy-now link, the close button goes back to the measuring page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class Dma35AdFragmentTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun theFiftiethReadingOfAMonthOpensTheAdWhoseGetNowOpensTheBuyNowLink() {
        FakeEasyDens2().apply { density = 1.05f; temperature = 20f }.advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = MeasureTabWalk.measuringPage(activity)
        val settings = page.viewModel.dataStoreRepository
        val now = System.currentTimeMillis()
        runBlocking { for (i in 1..49) settings.appendTimestamp(now - i * 60_000L) }

        page.binding.contentLayout.measurementButton.root.performClick()
        runUntil { activity.navController.currentDestination!!.id == R.id.dma35AdDialog }
        assertEquals(R.id.dma35AdDialog, activity.navController.currentDestination!!.id)
        // The ad starts the count again.
        runUntil { runBlocking { settings.savedRecordingTimestamps.flow.first() }.isEmpty() }
        assertEquals(0, runBlocking { settings.savedRecordingTimestamps.flow.first() }.size)
        runUntil { (activity.currentShownFragment as? Dma35AdFragment)?.view != null }
        val ad = activity.currentShownFragment as Dma35AdFragment

        ad.binding.primaryRoundButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(JalreZoApp.currentAppConfig().dma35AdBuyNowLink, opened.dataString)

        ad.binding.dmaAdCloseButton.performClick()
        runUntil { activity.navController.currentDestination!!.id != R.id.dma35AdDialog }
        assertNotEquals(R.id.dma35AdDialog, activity.navController.currentDestination!!.id)
    }
}
