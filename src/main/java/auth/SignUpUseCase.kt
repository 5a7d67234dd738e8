package auth

import account.state.AccountAction
import account.state.AccountRepository
import account2.LoginParams2
import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import app.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LogRepository

/**
 * Signs in with e-mail and password, registering the e-mail first when it has no account: Loading, then the
 * result (Success with the Firebase user, or Error). Written from its callers (BindingProvider, the password
 * screen's view model).
 */
class SignUpUseCase(
    dispatcher: CoroutineDispatcher,
    dataStoreRepository: MeasurementSettingsRepository,
    logRepository: LogRepository,
) : FlowUseCase<LoginParams2, AuthResult<Any>>(dispatcher) {
    val repository = AccountRepository(dataStoreRepository, logRepository)

    override fun execute(parameters: LoginParams2): Flow<AuthResult<Any>> = flow {
        emit(AuthResult.Loading)
        emit(repository.runAction(AccountAction.SignInOrUp(parameters.email, parameters.password)))
    }
}
