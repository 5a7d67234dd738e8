package account.state

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The delete-account alert's confirmation (LambdaDispatcher kind 5): deletes the signed-in account when [email], the
 * address typed in the alert (null when no valid one was typed), is the account's own. Written from its caller.
 */
class DeleteAccountCoroutine(
    val viewModel: AccountViewModel,
    val email: String?,
    val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runAction(AccountAction.DeleteAccount(email))
}
