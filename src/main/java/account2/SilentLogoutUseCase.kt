package account2

import app.auth.AuthResult
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.navigation.destinations.LoginType
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LogRepository

/**
 * Restores the previous sign-in at start: the signed-in user's token is refreshed and the device registered
 * again (LoginUseCaseBase.handleLogin). When the sign-in service no longer knows the user, the user is signed out
 * silently and the flow ends with [SilentLogout]. Written from its callers (ComponentProvider 7, SignInViewModel).
 */
class SilentLogoutUseCase(
    workerParams: CoroutineDispatcher,
    dataStoreRepository: MeasurementSettingsRepository,
    logRepository: LogRepository,
    analytics: AnalyticsLogger,
    dao: DataDao,
    registerDeviceUseCase: RegisterDeviceUseCase,
) : LoginUseCaseBase<Unit>(workerParams, dataStoreRepository, logRepository, analytics, dao, registerDeviceUseCase) {

    override fun execute(parameters: Unit): Flow<AuthResult<Any>> = flow {
        emit(AuthResult.Loading)
        val auth = FirebaseEnvironment.getInstance(dataStoreRepository).firebaseAuth
        val user = auth.currentUser ?: return@flow emit(AuthResult.Idle)
        try {
            emit(handleLogin(user, if (user.providerData.any { it.providerId == "google.com" }) LoginType.google else LoginType.email))
        } catch (e: FirebaseAuthInvalidUserException) {
            logRepository.log("Stored user is no longer valid, signing out: ${e.message}", LogLevel.info, "UserRepository", null)
            auth.signOut()
            dataStoreRepository.saveFirstString("")
            emit(AuthResult.Error(SilentLogout))
        }
    }
}

/** The previous sign-in could not be restored: the user was signed out (MainActivity shows its popup). */
object SilentLogout
