package account.state

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The change-password alert's confirmation (`app.callbacks.LambdaDispatcher` kind 4): changes the account's password
 * from [oldPassword] to [newPassword]. Written from its caller.
 */
class ChangePasswordCoroutine(
    val email: String,
    val oldPassword: String,
    val newPassword: String,
    val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changePassword(email, oldPassword, newPassword)
}
