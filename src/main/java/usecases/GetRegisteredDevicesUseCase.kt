/*
 * Turns the API's device list into a flow of sign-in results. The flow emits Loading first, then
 * either one Success with each device wrapped in a RegisteredDevice inside RegisteredDevicesData,
 * or one Error carrying the failure from getDevices. The flow is cold, so each collection makes
 * its own request.
 */
package usecases

import app.auth.AuthResult
import app.network.MasterApiService
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.account.devices.RegisteredDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.RegisteredDevicesData

/** The devices registered to the signed-in account (user/devices). Written from its callers, DevicesViewModel and BindingProvider 72 (as `ProfileUseCase`). */
class GetRegisteredDevicesUseCase(dispatcher: CoroutineDispatcher, private val api: MasterApiService) :
    FlowUseCase<Unit, AuthResult<RegisteredDevicesData>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<AuthResult<RegisteredDevicesData>> = flow {
        emit(AuthResult.Loading)
        api.getDevices().fold(
            { devices -> emit(AuthResult.Success(RegisteredDevicesData(devices.map { RegisteredDevice(it) }))) },
            { error -> emit(AuthResult.Error(error)) },
        )
    }
}
