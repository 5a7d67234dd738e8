package adddevice

import androidx.lifecycle.SavedStateHandle
import animation.ConnectInstrument
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The add-device screen's view model, under the name the dispatcher `ComposeRouterLambda` (case 16) gives it
 * (`AddDeviceScreens` imported it as `ProjectDataDaoImpl`); written from `animation.AddDeviceScreen` and
 * `AddDeviceContent`: the route it was opened for (its instrument type, NONE when none was handed on), the
 * instrument type picked on the screen, and the one-off effects (the top bar's back tap).
 */
class AddDeviceState(savedStateHandle: SavedStateHandle) : SortingViewModel() {
    val route = ConnectInstrument(savedStateHandle.get<InstrumentType>("instrumentType") ?: InstrumentType.NONE)

    val state = MutableStateFlow(route.instrumentType)

    val effect = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onInstrumentSelected(instrumentType: InstrumentType) {
        state.value = instrumentType
    }

    fun onBackClicked() {
        effect.tryEmit(Unit)
    }
}
