/*
 * Keeps a debug device identity (a random UUID, a name built from brand and model, and the last
 * check-in text) in one state flow and changes it through events. Reset swaps the UUID, DeviceName
 * replaces the name, and Checkin launches performCheckin in the view model scope, which sends the
 * current identity to the registration use case and writes a timestamped success, failure or
 * exception text back into the state.
 */
package app.debug.hilt

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.formatting.TimestampFormatter
import account2.RegisterDeviceUseCase
import app.auth.AuthResult
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * ViewModel for managing device identity and operations.
 *
 * This ViewModel handles:
 * - Device UUID generation and management
 * - Device name configuration
 * - Check-in operations
 */
@HiltViewModel
internal class DeviceViewModel
    @Inject
    constructor(
        private val checkinService: RegisterDeviceUseCase,
    ) : SortingViewModel() {
        // The UUID is generated each time the view model is created, so the identity is not kept
        // across instances.
        private val state = MutableStateFlow(DebugRegisterDevice(UUID.randomUUID(), "${Build.BRAND} - ${Build.MODEL}", null))

        val stateFlow = state.asStateFlow()

        /**
         * Performs a check-in operation.
         * Updates the backend response message based on the result.
         */
        suspend fun performCheckin() {
            // The identity is read once before the call, so a rename or reset during the check-in
            // is not sent, though the result is written into the latest state.
            val device = state.value

            try {
                val params =
                    RegisterDeviceUseCase.Params(
                        deviceId = device.uuid,
                        deviceName = device.deviceName,
                    )
                // Only the first result after loading counts. An empty flow throws and lands in the catch.
                val result = checkinService(params).first { it !is AuthResult.Loading }
                state.update {
                    it.copy(
                        backendResponse =
                            "Timestamp: ${TimestampFormatter.formatTimestamp(Date().time)} | " +
                                if (result is AuthResult.Success) {
                                    "Checkin success."
                                } else {
                                    "Checkin failed."
                                },
                    )
                }
            } catch (e: Exception) {
                // An exception from the call, such as the empty flow, is shown through its
                // toString in the response text.
                state.update {
                    it.copy(backendResponse = "Timestamp: ${TimestampFormatter.formatTimestamp(Date().time)} | $e")
                }
            }
        }

        /** Handles device-related events */
        fun handleEvent(event: DeviceEvent) {
            when (event) {
                is Reset -> {
                    val newUuid = UUID.randomUUID()
                    state.update {
                        it.copy(uuid = newUuid)
                    }
                }

                is DeviceName -> state.update { it.copy(deviceName = event.currentName) }
                is Checkin -> {
                    // Each Checkin starts its own coroutine, so rapid events can run check-ins at
                    // the same time, and the last to finish sets the text.
                    viewModelScope.launch {
                        performCheckin()
                    }
                }
            }
        }
    }
