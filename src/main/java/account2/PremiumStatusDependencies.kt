package account2

import app.ble.coroutines.MeasurementSettingsRepository
import app.network.MasterApiService
import logging.LogRepository

// What `fetchPremiumStatus` reads the premium status with and stores it to (written from it)
class PremiumStatusDependencies(
    val masterApiService: MasterApiService,
    val logRepository: LogRepository,
    val settingsRepository: MeasurementSettingsRepository,
)

// The premium status `fetchPremiumStatus` hands on (written from it)
data class PremiumStatusResult(val isPremium: Boolean)
