/*
 * Adds a name-change step to a flow collector that logs around a Firebase profile update, taking
 * the user from the first value of the context's environment flow.
 */
package account2

import app.auth.AuthResult
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.firebase.environment
import com.google.firebase.auth.ktx.userProfileChangeRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

/**
 * Changes the signed-in user's display name.
 * Emits [AuthResult.Loading] first, then a success, a failure when no user is signed in,
 * or an error when the update throws.
 */
internal suspend fun FlowCollector<AuthResult<Any>>.changeName(
    dependencies: AuthDependencies,
    params: ChangeNameParams
) {
    emit(AuthResult.Loading)
    try {
        dependencies.logRepository.log(
            "Trying to change name to ${params.name}",
            LogLevel.debug,
            "ChangeNameUseCase", null
        )
        // Only the first environment value is read; if it is not a FirebaseEnvironment the cast
        // throws, and the catch turns that into an error result.
        val user = (dependencies.context.environment.first() as FirebaseEnvironment)
            .firebaseAuth.currentUser
            ?: run {
                emit(AuthResult.Failure(NoCurrentUser))
                // Returns from changeName itself, so no success follows the failure.
                return
            }
        val profileUpdates = userProfileChangeRequest {
            displayName = params.name
        }
        // await suspends until the Firebase task ends and throws if it fails, so success is logged
        // and emitted only after the update completes.
        user.updateProfile(profileUpdates).await()
        dependencies.logRepository.log(
            "Successfully changed name to ${params.name}",
            LogLevel.debug,
            "ChangeNameUseCase", null
        )
        emit(AuthResult.Success(NameChanged))
    } catch (e: Exception) {
        val errorMessage = "Error updating name: $e"
        dependencies.logRepository.log(
            errorMessage,
            LogLevel.error,
            this::class.java.simpleName, null
        )
        emit(AuthResult.Error(e.toError()))
    }
}
