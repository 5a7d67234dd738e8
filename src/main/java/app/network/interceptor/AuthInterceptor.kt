package app.network.interceptor

import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.enums.LogLevel
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's login (the stored `export` setting, which the sync repositories read as
 * "signed in") to every request to the cloud as the Authorization header; without one the request
 * goes out unchanged. A refused login (401) is logged and counted.
 */
class AuthInterceptor(
    private val analytics: AnalyticsLogger,
    private val logRepository: LogRepository,
    private val settings: MeasurementSettingsRepository,
    private val signInRestorer: Lazy<Any>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val login = runBlocking { settings.exportFlow.first() }?.toString()
        val request = if (login.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", login).build()
        val response = chain.proceed(request)
        if (response.code == 401 && !login.isNullOrEmpty()) {
            logRepository.log("login refused for ${request.url.encodedPath}", LogLevel.warning, "AuthInterceptor", null)
            analytics.logEventWithoutBundle("login_refused")
        }
        return response
    }
}
