package app.migration

import app.ble.coroutines.MeasurementSettingsRepository
import app.measurement.model.AdditionalValueType2

/**
 * Saves the token first, then the login type, in that order.
 */
internal suspend fun restoreLogin(
    useCaseImpl: MeasurementSettingsRepository,
    authToken: String,
    loginType: AdditionalValueType2
) {
    useCaseImpl.saveFirstString(authToken)
    useCaseImpl.saveSettings(loginType)
}
