package com.jalrezo.masterapp.iap

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.brewing.project.ZenmeVanEntity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.projects.BatchesFragment
import app.compose.BillingRepository
import app.compose.SubscriptionViewModel
import cloudstub.CloudStubRule
import com.android.billingclient.api.BillingClient
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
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
import settings.measureunit.ui.MeasureUnitFragment
import storestub.PlayStoreStandIn

/**
 * The restore of purchases as the code runs it: the activity's SubscriptionViewModel, created by the settings tab's
 * units screen, connects to the store (`BillingConnectionListener`: the store's purchased subscriptions become the
 * premium status, a local purchase is synced to the account). The store stand-in, bound through the billing library,
 * holds no purchase, so the restore asks it and finds nothing: no premium, and the batches tab's ten-batch gate still
 * opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreFromTheStartTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun units(activity: MainActivity): MeasureUnitFragment {
        SettingsTabWalk.settingsTab(activity).binding.websiteField.root.performClick()
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.measurementUnitFragment }
        SettingsTabWalk.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as MeasureUnitFragment
    }

    @Test
    fun theRestoreWithTheUnpaidStoreFindsNothingAndTheTenBatchGateStaysShut() {
        val store = PlayStoreStandIn().install()
        val activity = SettingsTabWalk.launch()
        val screen = units(activity)
        SettingsTabWalk.runUntil { store.calls.contains("getPurchases subs") }
        SettingsTabWalk.run(500)
        val billing = (MasterApp.context as MasterApp).appContainer.sessionRepository.get() as BillingRepository
        val subscription = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
        val settings = screen.viewModel.repository

        // The restore asked the store and found nothing: the store holds no purchase, the premium status stays unpaid.
        assertEquals(BillingClient.ConnectionState.CONNECTED, billing.billingClient.connectionState)
        assertTrue(store.calls.contains("getPurchases subs"))
        assertTrue(billing.purchasesFlow.value.isEmpty())
        assertFalse(runBlocking { subscription.subscriptionRepository.isSubscribedFlow.first() })
        assertFalse(subscription.isPremium.value ?: false)
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
        assertFalse(runBlocking { settings.premiumFlow.first() })

        // The purchase check stays in force: with ten batches, the batches tab's add opens the paywall, not the form.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        SettingsTabWalk.idle()
        val app = MasterApp.context as MasterApp
        runBlocking { repeat(10) { app.projectRepository.upsertAndSync(ZenmeVanEntity(name = "Batch $it", measureType = MeasureType.densitymeter), false) } }
        SettingsTabWalk.runUntil { ((activity.currentShownFragment as BatchesFragment).viewModel.projectCountObserver.value ?: 0L) == 10L }
        SettingsTabWalk.tapOptionsItem(activity, R.id.add)
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.premiumProFragment }
        assertEquals(R.id.premiumProFragment, SettingsTabWalk.destination(activity))
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
    }
}
