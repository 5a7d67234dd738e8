/*
 * Shows the higher-resolution ad fragment as an overlay of a freshly built MainActivity before
 * each test. It then checks where the ad's button leads for an unpaid user and for a premium user.
 * Premium layouts are mapped once for the class before any activity is built.
 */
package com.jalrezo.masterapp.onboarding.views

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PremiumLayouts
import com.jalrezo.masterapp.iap.views.PremiumMembershipFragment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewFeatureHigherResolutionAdFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun mapPremiumLayouts() = PremiumLayouts.map()
    }

    private lateinit var activity: MainActivity
    private lateinit var ad: NewFeatureHigherResolutionAdFragment

    private fun overlay() = activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder)

    @Before
    fun showAd() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ad = NewFeatureHigherResolutionAdFragment()
        activity.addOverlayFragment(ad)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun unpaidUserIsOfferedTheUpgradeWhichOpensThePremiumPage() {
        assertEquals(activity.getString(R.string.settings_screen_upgrade_app), ad.binding.button.text.toString())
        // The precise value must be exactly one character longer than the standard one; a standard
        // string of length 5 means a precise one of length 6.
        assertEquals(ad.viewModel.standardValue.get()!!.length + 1, ad.viewModel.preciseValue.get()!!.length)
        ad.binding.button.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(overlay() is PremiumMembershipFragment)
    }

    @Test
    fun premiumUserContinuesAndTheAdCloses() {
        // The fragment from setup is removed and a new one is added, so the flag is read by a
        // fragment created after the flag was set.
        SharedPreferencesUtil.setIsPremiumMember(true)
        activity.removeOverlayFragment()
        ad = NewFeatureHigherResolutionAdFragment()
        activity.addOverlayFragment(ad)
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.continue_button_title), ad.binding.button.text.toString())
        ad.binding.button.performClick()
        ShadowLooper.idleMainLooper()
        // Null means the overlay holder is empty: continuing closed the ad instead of opening
        // another screen.
        assertNull(overlay())
    }
}
