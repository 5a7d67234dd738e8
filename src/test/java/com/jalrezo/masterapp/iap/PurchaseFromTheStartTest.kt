package com.jalrezo.masterapp.iap

import app.compose.BillingRepository
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storestub.PlayStoreStandIn

/**
 * Buying from the start: settings → Upgrade opens the paywall, which lists the store's plans at the store's prices; the
 * tapped plan's purchase goes through the billing library to the store stand-in, whose purchase screen answers unpaid
 * (the user cancels). The app takes the cancel as its code does, the paywall stays, and premium stays off.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseFromTheStartTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @Test
    fun aPlanBoughtOnThePaywallIsAnsweredUnpaidAndPremiumStaysOff() {
        val config = JalreZoApp.currentApp.appConfig
        val store = PlayStoreStandIn(
            PlayStoreStandIn.Plan(config.yearlySubscription, "€29.99", "P1Y"),
            PlayStoreStandIn.Plan(config.monthlySubscription, "€3.99", "P1M"),
        ).install()
        val activity = SettingsTabWalk.launch()
        val settings = SettingsTabWalk.settingsTab(activity)
        settings.binding.sectionView.root.performClick()
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.premiumProFragment }
        val yearly = activity.getString(R.string.yearly_price_format, "€29.99")
        val monthly = activity.getString(R.string.monthly_price_format, "€3.99")
        // The paywall's Compose view comes with the next frames; the prices once the store has answered.
        SettingsTabWalk.runUntil(30_000) { runCatching { SettingsTabWalk.texts(activity) }.getOrNull().orEmpty().containsAll(listOf(yearly, monthly)) }
        assertTrue(SettingsTabWalk.texts(activity).containsAll(listOf(yearly, monthly)))

        SettingsTabWalk.tap(activity, monthly)
        SettingsTabWalk.idle()
        SettingsTabWalk.tap(activity, activity.getString(R.string.continue_button_title))
        SettingsTabWalk.runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        store.answerPurchaseScreen(activity)
        val billing = (MasterApp.context as MasterApp).appContainer.sessionRepository.get() as BillingRepository
        SettingsTabWalk.runUntil { billing.userCancelled.value }

        // The store sold the tapped plan and answered that the user cancelled: nothing bought, the paywall stays.
        assertTrue(store.calls.contains("getBuyIntent ${config.monthlySubscription}"))
        assertTrue(billing.userCancelled.value)
        assertTrue(billing.purchasesFlow.value.isEmpty())
        assertFalse(billing.purchaseCompleted.value)
        assertEquals(R.id.premiumProFragment, SettingsTabWalk.destination(activity))

        // Premium stays off: the settings' PRO rows and the gates' stored status.
        activity.onBackPressedDispatcher.onBackPressed()
        SettingsTabWalk.run(300)
        assertFalse(SettingsTabWalk.settingsTab(activity).viewModel.userHasPremium.get())
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
        assertFalse(runBlocking { settings.viewModel.repository.dataStoreRepository.premiumFlow.first() })
    }
}
