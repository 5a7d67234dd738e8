package app.resetpassword.ui

import account.state.AccountAction
import app.auth.AuthResult
import app.settings.AvatarSize
import app.viewmodel.settings.cloudEnvironmentFlow
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

// The password screen's tasks that FragmentActionLambda kinds 12, 13, 16 and 17 launch in the view model's scope
// (written from those calls; the continuation they are handed is null and not used).

/** The different-user alert's log-out: hides the alert and signs the signed-in user out; a failure shows the error alert. */
class LogoutTask(private val viewModel: ProjectsViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEvent(UpdateShowDifferentUserAlertEvent(false))
        viewModel.sendEvent(UpdateLoadingEvent(true))
        val result = viewModel.signUpUseCase.repository.runAction(AccountAction.SignOut)
        viewModel.sendEvent(UpdateLoadingEvent(false))
        if (result !is AuthResult.Success) viewModel.sendEvent(UpdateShowErrorAlertEvent(true))
    }
}

/** After the other user's log-out: signs in with the screen's e-mail and password. */
class LogoutSuccessTask(private val viewModel: ProjectsViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.signIn()
    }
}

/** Fetches the signed-in user's batches from the cloud into the device's database (nothing when signed out). */
class FetchProjectBatchesTask(private val viewModel: ProjectsViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (MasterApp.appContext.applicationContext as MasterApp).syncService.syncProjects()
    }
}

/** Signed in, the account's picture as the cloud serves it into the state; signed out, none. */
class FetchAvatarTask(private val viewModel: ProjectsViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.dataStoreRepository
        val signedIn = FirebaseEnvironment.fromSettings(settings).firebaseAuth.currentUser != null
        val uri = if (signedIn) AvatarSize.large.uri(settings.cloudEnvironmentFlow.first()) else null
        viewModel.mutableState.update { it.copy(avatarUri = uri) }
    }
}
