package app.compose

import app.viewmodel2.UiEffect

// The paywall's events and effect that exist nowhere else, written from PremiumPickerReducer,
// PurchaseStateChecker and EffectCollector.

/** The user started a purchase: the paywall loads and remembers that the user bought actively. */
object PurchaseStarted : UiState()

/** The store reported the purchase the user started. */
object PurchaseConfirmed : UiState()

/** One-time effects of the paywall to its screen. */
sealed class PaywallEffect : UiEffect

/** The purchase went through: the screen closes the paywall as bought. */
object PurchaseSuccessEffect : PaywallEffect()
