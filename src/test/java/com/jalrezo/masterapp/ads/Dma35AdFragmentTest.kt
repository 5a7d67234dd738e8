package com.jalrezo.masterapp.ads

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import appconfig.currentAppConfig
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The density-meter ad (the graph's `dma35AdDialog`; its opener, the newer measuring screen's 50-readings rule in
 * `measure3/MeasureFragment`, is not reached from the start yet, so the ad is opened by its global action): Get now
 * opens the app config's buy-now link, the close button goes back.
 */
@RunWith(RobolectricTestRunner::class)
class Dma35AdFragmentTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @Test
    fun getNowOpensTheBuyNowLinkAndCloseGoesBack() {
        val activity = SettingsTabWalk.settingsTab().requireActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        host.navController.navigate(R.id.action_global_dma35AdDialog)
        SettingsTabWalk.idle()
        val ad = host.childFragmentManager.primaryNavigationFragment as Dma35AdFragment

        ad.binding.primaryRoundButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(JalreZoApp.currentAppConfig().dma35AdBuyNowLink, opened.dataString)

        ad.binding.dmaAdCloseButton.performClick()
        SettingsTabWalk.idle()
        assertNotEquals(R.id.dma35AdDialog, host.navController.currentDestination!!.id)
    }
}
