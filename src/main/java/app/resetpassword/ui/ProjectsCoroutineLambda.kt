package app.resetpassword.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The password screen's confirmation (`app.callbacks.LambdaDispatcher` kind 8): signs in with the typed password. */
class ProjectsCoroutineLambda(
    val viewModel: ProjectsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.signIn()
}
