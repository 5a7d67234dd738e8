package com.jalrezo.masterapp.debug.subscription

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

// The debug subscription screen's sections and actions, written from their call in `app.callbacks.ComposeSwitchLambda2`
// kind 3 (in no file): the stored premium status and the app's two products; the actions open the paywall (the store's
// own path, so nothing here changes the status) or close the screen.

@Composable
fun DebugSubscriptionFragment.TopSection() = Text("premium: " + SharedPreferencesUtil.getIsPremiumMember())

@Composable
fun DebugSubscriptionFragment.MiddleSection() = Text(JalreZoApp.currentApp.appConfig.yearlySubscription)

@Composable
fun DebugSubscriptionFragment.BottomSection() = Text(JalreZoApp.currentApp.appConfig.monthlySubscription)

@Composable
fun DebugSubscriptionFragment.LeadingAction() = paywallButton("paywall")

@Composable
fun DebugSubscriptionFragment.UpperAction() = paywallButton(JalreZoApp.currentApp.appConfig.yearlySubscription)

@Composable
fun DebugSubscriptionFragment.LowerAction() = paywallButton(JalreZoApp.currentApp.appConfig.monthlySubscription)

@Composable
fun DebugSubscriptionFragment.TrailingAction() =
    TextButton(onClick = { findNavController().navigateUp() }) { Text("close") }

@Composable
private fun DebugSubscriptionFragment.paywallButton(label: String) =
    TextButton(onClick = { findNavController().navigate(MainNavigationDirections.openPaywall(PaywallReason.none)) }) { Text(label) }
