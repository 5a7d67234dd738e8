/*
 * Runs a Google sign-in as a flow of AuthResult values. It emits Loading, asks loginHandler for a
 * result, and when that result carries a credential, signs into Firebase with it and hands the
 * signed-in user to the inherited handleLogin. Firebase exceptions for an invalid user, invalid
 * credentials or a user collision are logged under tag SIWG and turned into AuthResult.Error
 * messages; other exceptions are not caught here and reach the collector. Error and Success
 * results from the handler pass through unchanged, while Loading, Idle and any other result end
 * the flow after the first Loading.
 */
package account2

import app.auth.AuthResult
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.logging.log
import logging.LogRepository
import app.navigation.destinations.LoginType as Destination
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/**
 * Apart from loginHandler, the constructor arguments are only forwarded to LoginUseCaseBase, and
 * the body reads them through the base class.
 */
class GoogleLoginUseCase(
    workerParams: CoroutineDispatcher,
    dataStoreRepository: MeasurementSettingsRepository,
    logRepository: LogRepository,
    analytics: AnalyticsLogger,
    dao: DataDao,
    registerDeviceUseCase: RegisterDeviceUseCase,
    private val loginHandler: LoginHandler
) : LoginUseCaseBase<GoogleLoginParams>(
    params = workerParams,
    dataStoreRepository = dataStoreRepository,
    logRepository = logRepository,
    analytics = analytics,
    projectDao = dao,
    registerDeviceUseCase = registerDeviceUseCase
) {
    override fun execute(parameters: GoogleLoginParams): Flow<AuthResult<Any>> = flow {
        // Loading goes out before the handler runs, so collectors see it even when the flow then
        // ends with no further value.
        emit(AuthResult.Loading)
        when (val result = loginHandler(Unit)) {
            is AuthResult.Credential -> {
                try {
                    val authCredential = result.data.authCredential
                    // The Firebase instance is looked up on each call from the settings
                    // repository, and await suspends until the sign-in task finishes or throws one
                    // of the exceptions caught below.
                    val authResult = FirebaseEnvironment.getInstance(dataStoreRepository)
                        .firebaseAuth.signInWithCredential(authCredential).await()
                    // A null user after a successful sign-in is reported as a noAccount error
                    // instead of reaching handleLogin.
                    authResult.user?.let { current ->
                        emit(handleLogin(current, Destination.google))
                    } ?: emit(AuthResult.Error(Core.AppText.AuthMessages.noAccount))
                } catch (e: FirebaseAuthInvalidUserException) {
                    logRepository.log(
                        "Received invalid user exception when logging in with Google: ${e.message}", level = LogLevel.error, tag = "SIWG"
                    )
                    emit(AuthResult.Error(Core.AppText.AuthMessages.invalidUser))
                } catch (e: FirebaseAuthInvalidCredentialsException) {
                    logRepository.log(
                        "Received invalid credentials exception when logging in with Google: ${e.message}", level = LogLevel.error, tag = "SIWG"
                    )
                    emit(AuthResult.Error(Core.AppText.AuthMessages.invalidCredentials))
                } catch (e: FirebaseAuthUserCollisionException) {
                    logRepository.log(
                        "Received user collision exception when logging in with Google: ${e.message}", level = LogLevel.error, tag = "SIWG"
                    )
                    emit(AuthResult.Error(Core.AppText.AuthMessages.userCollision))
                }
            }
            is AuthResult.Error -> emit(result)
            AuthResult.Loading -> return@flow
            is AuthResult.Idle -> return@flow
            is AuthResult.Success -> emit(result)
            else -> return@flow
        }
    }
}
