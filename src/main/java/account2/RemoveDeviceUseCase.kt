/*
 * Wraps one device-deletion call in a flow that emits Loading, then the call's success or error.
 * An exception thrown by the call is not caught and reaches the collector.
 */
package account2

import app.auth.AuthResult
import app.network.MasterApiService
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.account.devices.RegisteredDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Removes a device from the account's registered devices (user/devices/{id}). Written from its callers, DevicesViewModel and BindingProvider 72. */
class RemoveDeviceUseCase(dispatcher: CoroutineDispatcher, private val api: MasterApiService) :
    FlowUseCase<RemoveDeviceUseCase.Params, AuthResult<Unit>>(dispatcher) {
    data class Params(val registeredDevice: RegisteredDevice)

    override fun execute(parameters: Params): Flow<AuthResult<Unit>> = flow {
        emit(AuthResult.Loading)
        /**
         * Sends the id of the device inside the registered entry. The first lambda emits Success
         * and the second passes the API's error to AuthResult.Error unchanged.
         */
        api.deleteDevice(parameters.registeredDevice.device.id).fold(
            { emit(AuthResult.Success(Unit)) },
            { error -> emit(AuthResult.Error(error)) },
        )
    }
}
