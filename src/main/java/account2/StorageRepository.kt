package account2

import app.ble.coroutines.MeasurementSettingsRepository
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Signs the user out of the chosen environment's sign-in, clearing the stored user when [ClearUserParams]
 * asks for it (as SilentLogoutUseCase does). Written from its callers, the debug menu's environment switches
 * (`app.viewmodel.settings.ObserveLogEntriesAction`/`ObserveLogErrorsAction`: `storageRepository(request)`).
 */
class StorageRepository(
    dispatcher: CoroutineDispatcher,
    private val dataStoreRepository: MeasurementSettingsRepository,
) : FlowUseCase<ClearUserParams, Unit>(dispatcher) {

    override fun execute(parameters: ClearUserParams): Flow<Unit> = flow {
        FirebaseEnvironment.getInstance(dataStoreRepository).firebaseAuth.signOut()
        if (parameters.clearCurrentUserID) dataStoreRepository.saveFirstString("")
        emit(Unit)
    }
}
