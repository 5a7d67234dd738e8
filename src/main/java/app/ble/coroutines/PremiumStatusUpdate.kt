package app.ble.coroutines

/** The premium status to store (`MeasurementSettingsRepository.store`); written from SubscriptionViewModel's collector. */
data class PremiumStatusUpdate(val hasPremium: Boolean)
