/*
 * Shared completion step for login use cases that emit AuthResult flows. Once a subclass has a
 * Firebase user, handleLogin force-refreshes the ID token and stores it together with the login
 * type. It then compares the Firebase uid with the one stored earlier. A different stored uid
 * deletes all projects and returns DifferentAccount without saving the new uid or registering the
 * device. Otherwise the uid is stored and the final result of RegisterDeviceUseCase is mapped to
 * the login outcome.
 */
package account2

import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.auth.AuthResult
import logging.LogRepository
import app.navigation.destinations.LoginType
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.account.NoTokenException
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.tasks.await

abstract class LoginUseCaseBase<in P>(
    params: CoroutineDispatcher,
    val dataStoreRepository: MeasurementSettingsRepository,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    private val projectDao: DataDao,
    private val registerDeviceUseCase: RegisterDeviceUseCase
) : FlowUseCase<P, AuthResult<Any>>(params) {

    suspend fun handleLogin(
        currentUser: FirebaseUser,
        tokenProvider: LoginType,
    ): AuthResult<Any> {

        // Get firebase token
        val authResult: GetTokenResult = currentUser.getIdToken(true).await()

        // A refreshed token with no string value aborts the login by throwing, not by returning an
        // error result.
        val token = authResult.token ?: throw NoTokenException()

        // Save token
        dataStoreRepository.saveFirstString(token)

        dataStoreRepository.saveSettings(tokenProvider)

        logRepository.log(
            "Logged in user email: ${currentUser.email}, firebaseUid: ${currentUser.uid}, providerId: ${currentUser.providerId}",
            LogLevel.info,
            "UserRepository", null
        )

        // Check if user is different from stored user
        val oldUser = dataStoreRepository.backupFlow.first()
        val newUserId = currentUser.uid

        // No stored uid, as on a first login, or the same uid continues; only a mismatch takes the
        // else branch.
        when (oldUser) {
            null, newUserId -> {}
            else -> {
                logRepository.log(
                    "User signed in with a different account.",
                    LogLevel.info,
                    "UserRepository", null
                )
                analytics.logEventWithoutBundle("different_account")
                // Local projects belonging to the previous account are removed before reporting
                // the switch.
                projectDao.deleteAllProjects()

                // The new uid is not saved on this path, so the stored uid still names the
                // previous account.
                return AuthResult.Success(DifferentAccount)
            }
        }

        // Store newly signed in firebaseUid
        dataStoreRepository.saveSecondString(newUserId)

        // REGISTER DEVICE
        return RegisterDeviceUseCase.Params().run(registerDeviceUseCase::invoke).last()
            .run {
                // Only the last emission of the registration flow is mapped. Registered becomes
                // UserSuccess, and an unexpected registration error still counts as a successful
                // login with DeviceRegistrationFailed.
                when (this) {
                    is AuthResult.Success -> when (data) {
                        RegisterDeviceUseCase.Result.Registered ->
                            AuthResult.Success(UserSuccess(currentUser))
                    }

                    is AuthResult.Error -> when (error as RegisterDeviceUseCase.Error) {
                        RegisterDeviceUseCase.Error.Unauthorized -> AuthResult.Error(
                            DeviceUnauthorized
                        )

                        is RegisterDeviceUseCase.Error.Unexpected -> AuthResult.Success(
                            DeviceRegistrationFailed
                        )
                    }

                    is AuthResult.Exception -> this

                    is AuthResult.Idle -> AuthResult.Error(DeviceNotRegistered)

                    // A final Loading means the registration flow stopped before any result, so
                    // this throws IllegalStateException.
                    AuthResult.Loading -> error("RegisterDeviceUseCase did never complete")

                    else -> this
                }
            }
    }
}
