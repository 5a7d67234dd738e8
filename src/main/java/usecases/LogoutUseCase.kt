package usecases

import account.state.AccountAction
import account.state.AccountRepository
import app.auth.AuthResult
import app.network.MasterApiService
import app.usecase.FlowUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** [logoutAll]: the account's registered devices are removed too before signing out. */
data class LogoutParams(val logoutAll: Boolean)

/** Signs the user out (written from its caller, DevicesViewModel's logout-all button). */
class LogoutUseCase(
    private val accountRepository: AccountRepository,
    private val api: MasterApiService,
) : FlowUseCase<LogoutParams, AuthResult<Any>>(Dispatchers.IO) {
    override fun execute(parameters: LogoutParams): Flow<AuthResult<Any>> = flow {
        emit(AuthResult.Loading)
        if (parameters.logoutAll) {
            api.getDevices().getOrNull()?.forEach { api.deleteDevice(it.id) }
        }
        emit(accountRepository.runAction(AccountAction.SignOut))
    }
}
