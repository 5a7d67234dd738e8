package account.state

import account2.DifferentAccount
import account2.LoginUseCaseBase
import account2.NoCurrentUser
import account2.toError
import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import app.navigation.destinations.LoginType
import app.network.SyncService
import app.network.firstSync
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.firebase.environment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import logging.LogRepository

/** What the account screen asks of the sign-in service. */
sealed class AccountAction {
    data class SignIn(val email: String, val password: String) : AccountAction() {
        override fun toString(): String = "SignIn(email=$email, password=****)"
    }

    data class SignUp(val email: String, val password: String) : AccountAction() {
        override fun toString(): String = "SignUp(email=$email, password=****)"
    }

    /** Signs in, or registers the e-mail first when it has no account yet (the password screen after the e-mail screen). */
    data class SignInOrUp(val email: String, val password: String) : AccountAction() {
        override fun toString(): String = "SignInOrUp(email=$email, password=****)"
    }

    object SignOut : AccountAction()

    /** Deletes the signed-in account; [email] is the address typed to confirm it (null when none valid was typed). */
    data class DeleteAccount(val email: String?) : AccountAction()
}

/**
 * Signs the user in, up and out with the Firebase project of the chosen environment; a signed-in user goes on
 * through [login]'s handleLogin (the e-mail sign-in's use case, SignUpUseCase): the ID token, the other-account
 * check and the device's registration; a sign-in that succeeded, here or with Google ([synced]), then fetches all
 * the cloud holds for the account through [syncService] (firstSync). Written from its callers (the account view
 * model, ActionContinuation).
 */
class AccountRepository(
    private val dataStoreRepository: MeasurementSettingsRepository,
    private val logRepository: LogRepository,
    /** Given where the repository signs in; signing out and deleting the account need none. */
    private val login: LoginUseCaseBase<*>? = null,
    private val syncService: SyncService? = null,
) {
    suspend fun currentUser(): FirebaseUser? =
        (dataStoreRepository.environment.first() as FirebaseEnvironment).firebaseAuth.currentUser

    suspend fun runAction(action: AccountAction): AuthResult<Any> = try {
        val auth = (dataStoreRepository.environment.first() as FirebaseEnvironment).firebaseAuth
        when (action) {
            is AccountAction.SignIn -> signedIn(auth.signInWithEmailAndPassword(action.email, action.password).await().user)
            is AccountAction.SignUp -> signedIn(auth.createUserWithEmailAndPassword(action.email, action.password).await().user)
            is AccountAction.SignInOrUp -> signedIn(
                try {
                    auth.signInWithEmailAndPassword(action.email, action.password).await().user
                } catch (e: FirebaseAuthInvalidUserException) {
                    logRepository.log("No account for ${action.email} yet, registering it", LogLevel.info, "UserRepository", null)
                    auth.createUserWithEmailAndPassword(action.email, action.password).await().user
                }
            )
            AccountAction.SignOut -> {
                auth.signOut()
                dataStoreRepository.saveFirstString("")
                logRepository.log("Logged out user", LogLevel.info, "UserRepository", null)
                AuthResult.Success(Unit)
            }
            is AccountAction.DeleteAccount -> deleteAccount(auth.currentUser, action.email)
        }
    } catch (e: FirebaseAuthInvalidUserException) {
        logRepository.log("No account for this email: ${e.message}", LogLevel.error, "UserRepository", null)
        AuthResult.Error(e.toError())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logRepository.log("Account action $action failed: $e", LogLevel.error, "UserRepository", null)
        AuthResult.Error(e.toError())
    }

    private suspend fun deleteAccount(user: FirebaseUser?, email: String?): AuthResult<Any> {
        if (user == null) return AuthResult.Failure(NoCurrentUser)
        // The typed address has to be the account's own.
        if (email != user.email) return AuthResult.Error("The typed e-mail is not the account's")
        user.delete().await()
        dataStoreRepository.saveFirstString("")
        logRepository.log("Deleted user ${user.uid}", LogLevel.info, "UserRepository", null)
        return AuthResult.Success(Unit)
    }

    private suspend fun signedIn(user: FirebaseUser?): AuthResult<Any> {
        if (user == null) return AuthResult.Failure(NoCurrentUser)
        return synced(checkNotNull(login) { "this repository signs no one in" }.handleLogin(user, LoginType.email))
    }

    /** A sign-in's answer from handleLogin (e-mail or Google); one that succeeded fetches the account's data first. */
    suspend fun synced(result: AuthResult<Any>): AuthResult<Any> = result.also {
        // Another account than the stored one waits for the user's answer (keep or discard the device's data) first.
        if (it is AuthResult.Success && it.data != DifferentAccount) syncService?.let { sync -> firstSync(sync) }
    }
}
