/*
 * Checks that turning on higher resolution without premium leaves the setting off and goes to the
 * paywall instead. The preference is forced off before the activity is built, so the click starts
 * from a known state. After the click the test checks the stored flag, the view model's
 * shouldCheckCloudSwitch value and the navigation destination.
 */
package com.jalrezo.masterapp.settings

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test
    fun higherResolutionNeedsPremiumAndOpensThePaywallInstead() {
        SharedPreferencesUtil.setHigherResolutionEnabled(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        ShadowLooper.idleMainLooper()
        val settings = activity.currentShownFragment as SettingsFragment

        // The row's root takes the click, and the idle lets the navigation run before the
        // destination is read.
        settings.binding.countrySwitch.root.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(SharedPreferencesUtil.higherResolutionEnabled())
        assertTrue(settings.viewModel.shouldCheckCloudSwitch)
        assertEquals(R.id.premiumProFragment, SettingsTabWalk.destination(activity))
    }
}
