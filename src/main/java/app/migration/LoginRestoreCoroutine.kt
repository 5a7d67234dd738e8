/*
 * Saves the login token first and then the login type, as sequential suspend calls.
 */
package app.migration

import app.ble.coroutines.MeasurementSettingsRepository
import app.navigation.destinations.LoginType

internal suspend fun restoreLogin(
    useCaseImpl: MeasurementSettingsRepository,
    authToken: String,
    loginType: LoginType
) {
    useCaseImpl.saveFirstString(authToken)
    useCaseImpl.saveSettings(loginType)
}
