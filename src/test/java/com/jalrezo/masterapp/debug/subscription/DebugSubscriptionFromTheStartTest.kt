/*
 * Walks from launch into the debug menu's subscription screen, with the cloud rule and two store
 * plans installed before launch. It checks the card, opens the paywall from a product button, then
 * goes back and closes it. Each step waits with runUntil on the visible texts or the current
 * destination before asserting.
 */
package com.jalrezo.masterapp.debug.subscription

import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storestub.PlayStoreStandIn

/**
 * Settings → ten taps on the measurement title (the debug menu) → Subscription: the card shows the stored premium
 * status and the variant's two products; a paywall button opens the paywall at the store's prices, close goes back.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSubscriptionFromTheStartTest {
    /**
     * As a ClassRule, one cloud server serves the whole class.
     */
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @Test
    fun theSubscriptionScreenShowsItsCardOpensThePaywallAndCloses() {
        val config = JalreZoApp.currentApp.appConfig
        // Two plans keyed by the app config's product ids, each with a price and a period.
        PlayStoreStandIn(PlayStoreStandIn.Plan(config.yearlySubscription, "€29.99", "P1Y"),
            PlayStoreStandIn.Plan(config.monthlySubscription, "€3.99", "P1M")).install()
        val activity = SettingsTabWalk.launch()
        val settings = SettingsTabWalk.settingsTab(activity)
        // Ten taps on the measurement title open the debug menu.
        repeat(10) { settings.binding.errorView.performClick() }
        SettingsTabWalk.idle()
        (activity.currentShownFragment as DebugFragment).binding.subscription.root.performClick()
        // runCatching makes a failed read count as an empty list until the card shows the premium
        // status.
        SettingsTabWalk.runUntil { runCatching { SettingsTabWalk.texts(activity) }.getOrNull().orEmpty().contains("premium: false") }
        val card = listOf("premium: false", config.yearlySubscription, config.monthlySubscription)
        assertTrue(SettingsTabWalk.texts(activity).toString(), SettingsTabWalk.texts(activity).containsAll(card))

        // Tapping the monthly product moves to the paywall destination.
        SettingsTabWalk.tap(activity, config.monthlySubscription)
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.premiumProFragment }
        // The expected prices are formatted with the app's own string resources. The wait for them
        // allows 30 seconds instead of the default.
        val prices = listOf(activity.getString(R.string.yearly_price_format, "€29.99"), activity.getString(R.string.monthly_price_format, "€3.99"))
        SettingsTabWalk.runUntil(30_000) { runCatching { SettingsTabWalk.texts(activity) }.getOrNull().orEmpty().containsAll(prices) }
        assertTrue(SettingsTabWalk.texts(activity).containsAll(prices))

        // Back from the paywall brings up a screen with a close button. Tapping close must return
        // to the debug menu.
        activity.onBackPressedDispatcher.onBackPressed()
        SettingsTabWalk.runUntil { runCatching { SettingsTabWalk.texts(activity) }.getOrNull().orEmpty().contains("close") }
        SettingsTabWalk.tap(activity, "close")
        SettingsTabWalk.idle()
        assertEquals(R.id.debugFragment, SettingsTabWalk.destination(activity))
    }
}
