/*
 * Sends one check-in request on the IO dispatcher and turns the HTTP answer into an AuthResult
 * flow. The flow emits Loading, then one outcome, unless collection is cancelled. Params become a
 * CheckinRequest built from the device id string, the device name and the clock's current time.
 * The response code then picks Registered, Unauthorized or Unexpected, and any other thrown
 * exception becomes AuthResult.Exception.
 */
package account2

import android.os.Build
import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import app.compose.PurchaseFlowBundle
import app.network.MasterApiService
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.enums.LogLevel
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import logging.LogRepository
import timing.Clock

/**
 * Registers this device with the signed-in account (the cloud's check-in). The cloud refuses a device beyond the
 * account's limit as unauthorized. Written from its callers (AppContainer, LoginUseCaseBase, DeviceViewModel).
 */
class RegisterDeviceUseCase(
    private val clock: Clock,
    private val dataStoreRepository: MeasurementSettingsRepository,
    private val logRepository: LogRepository,
    private val subscriptionRepository: PurchaseFlowBundle,
    private val api: MasterApiService,
    private val json: Json,
) : FlowUseCase<RegisterDeviceUseCase.Params, AuthResult<RegisterDeviceUseCase.Result>>(Dispatchers.IO) {

    /** The device to register; by default this one, under its brand and model. */
    data class Params(
        val deviceId: UUID = UUID.nameUUIDFromBytes(Build.FINGERPRINT.toByteArray()),
        val deviceName: String = "${Build.BRAND} - ${Build.MODEL}",
    )

    /**
     * The only success outcome: a 2xx answer is reported without reading anything from its body.
     */
    sealed class Result {
        object Registered : Result()
    }

    /**
     * Why the server turned the check-in down. Errors are wrapped in AuthResult.Error, while
     * thrown exceptions go to AuthResult.Exception instead.
     */
    sealed class Error {
        object Unauthorized : Error()
        /**
         * Covers any other non-2xx answer, for example 500 with the error body's text, or null
         * when there is no body.
         */
        data class Unexpected(val code: Int, val message: String?) : Error()
    }

    override fun execute(parameters: Params): Flow<AuthResult<Result>> = flow {
        emit(AuthResult.Loading)
        val result: AuthResult<Result> = try {
            // The timestamp is read from the injected clock at call time, and the UUID is sent in
            // its string form.
            val response = api.checkin(CheckinRequest(parameters.deviceId.toString(), parameters.deviceName, clock.currentTimeMillis()))
            logRepository.log("Check-in of ${parameters.deviceName}: ${response.code()}", LogLevel.info, "RegisterDevice", null)
            when {
                response.isSuccessful -> AuthResult.Success(Result.Registered)
                // Both 401 and 403 map to Unauthorized, while a code such as 404 falls through to
                // Unexpected(404, body).
                response.code() == 401 || response.code() == 403 -> AuthResult.Error(Error.Unauthorized)
                else -> AuthResult.Error(Error.Unexpected(response.code(), response.errorBody()?.string()))
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate so the collector stops. Without this rethrow, the
            // broader catch below would turn it into an AuthResult.Exception.
            throw e
        } catch (e: java.lang.Exception) {
            logRepository.log("Check-in failed: $e", LogLevel.error, "RegisterDevice", null)
            // Network and parsing failures become a result instead of failing the flow.
            AuthResult.Exception(e)
        }
        // Emitting after the try means an exception thrown by the downstream collector is not
        // caught and reported as a check-in failure.
        emit(result)
    }
}
