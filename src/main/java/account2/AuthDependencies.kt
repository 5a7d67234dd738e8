package account2

import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import app.usecase.FlowUseCase
import com.google.firebase.auth.EmailAuthProvider
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.firebase.environment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import logging.LogRepository

/**
 * The account actions on the signed-in Firebase user, one class for several use cases told apart by [kind]
 * (the DI graph builds it with the log and data-store repositories in either order):
 * 0 changes the password ([ChangePasswordParams]), 1 the display name ([ChangeNameParams]),
 * 2 the e-mail address ([ChangeEmailParams]), 3 sends a password-reset e-mail ([ResetPasswordParams]).
 * Each flow emits Loading, then one result. Written from its callers (BindingProvider, changeName).
 */
class AuthDependencies private constructor(
    dispatcher: CoroutineDispatcher,
    val logRepository: LogRepository,
    val context: MeasurementSettingsRepository,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") order: Unit,
) : FlowUseCase<Any, AuthResult<Any>>(dispatcher) {

    constructor(dispatcher: CoroutineDispatcher, logRepository: LogRepository, dataStoreRepository: MeasurementSettingsRepository, kind: Int) :
        this(dispatcher, logRepository, dataStoreRepository, kind, Unit)

    constructor(dispatcher: CoroutineDispatcher, dataStoreRepository: MeasurementSettingsRepository, logRepository: LogRepository, kind: Int) :
        this(dispatcher, logRepository, dataStoreRepository, kind, Unit)

    override fun execute(parameters: Any): Flow<AuthResult<Any>> = flow {
        when (kind) {
            0 -> changePassword(this@AuthDependencies, parameters as ChangePasswordParams)
            1 -> changeName(this@AuthDependencies, parameters as ChangeNameParams)
            2 -> changeEmail(this@AuthDependencies, parameters as ChangeEmailParams)
            else -> sendPasswordReset(this@AuthDependencies, parameters as ResetPasswordParams)
        }
    }
}

data class ChangeNameParams(val name: String)

data class ChangeEmailParams(val email: String, val newEmail: String, val password: String) {
    override fun toString(): String = "Params(email=$email, newEmail=$newEmail, password=****)"
}

data class ResetPasswordParams(val email: String)

/** No user is signed in to do the action for. */
object NoCurrentUser

object NameChanged

object PasswordChanged

object EmailChanged

object PasswordResetSent

/** What a caught exception tells the user: its message, or its type when it has none. */
fun Throwable.toError(): String = message ?: javaClass.simpleName

fun Throwable.toErrorInfo(): String = toError()

internal suspend fun FlowCollector<AuthResult<Any>>.changePassword(
    dependencies: AuthDependencies,
    params: ChangePasswordParams
) {
    emit(AuthResult.Loading)
    try {
        val auth = (dependencies.context.environment.first() as FirebaseEnvironment).firebaseAuth
        val user = auth.currentUser ?: run {
            emit(AuthResult.Failure(NoCurrentUser))
            return
        }
        // The old password is checked by signing in with it again before the change.
        user.reauthenticate(EmailAuthProvider.getCredential(params.email, params.oldPassword)).await()
        user.updatePassword(params.newPassword).await()
        dependencies.logRepository.log("Successfully changed password", LogLevel.debug, "ChangePasswordUseCase", null)
        emit(AuthResult.Success(PasswordChanged))
    } catch (e: Exception) {
        dependencies.logRepository.log("Error changing password: $e", LogLevel.error, "ChangePasswordUseCase", null)
        emit(AuthResult.Error(e.toError()))
    }
}

internal suspend fun FlowCollector<AuthResult<Any>>.changeEmail(
    dependencies: AuthDependencies,
    params: ChangeEmailParams
) {
    emit(AuthResult.Loading)
    try {
        val auth = (dependencies.context.environment.first() as FirebaseEnvironment).firebaseAuth
        val user = auth.currentUser ?: run {
            emit(AuthResult.Failure(NoCurrentUser))
            return
        }
        user.reauthenticate(EmailAuthProvider.getCredential(params.email, params.password)).await()
        user.updateEmail(params.newEmail).await()
        dependencies.logRepository.log("Successfully changed email to ${params.newEmail}", LogLevel.debug, "ChangeEmailUseCase", null)
        emit(AuthResult.Success(EmailChanged))
    } catch (e: Exception) {
        dependencies.logRepository.log("Error changing email: $e", LogLevel.error, "ChangeEmailUseCase", null)
        emit(AuthResult.Error(e.toError()))
    }
}

internal suspend fun FlowCollector<AuthResult<Any>>.sendPasswordReset(
    dependencies: AuthDependencies,
    params: ResetPasswordParams
) {
    emit(AuthResult.Loading)
    try {
        val auth = (dependencies.context.environment.first() as FirebaseEnvironment).firebaseAuth
        auth.sendPasswordResetEmail(params.email).await()
        dependencies.logRepository.log("Sent password reset email to ${params.email}", LogLevel.debug, "ResetPasswordUseCase", null)
        emit(AuthResult.Success(PasswordResetSent))
    } catch (e: Exception) {
        dependencies.logRepository.log("Error sending password reset email: $e", LogLevel.error, "ResetPasswordUseCase", null)
        emit(AuthResult.Error(e.toError()))
    }
}
