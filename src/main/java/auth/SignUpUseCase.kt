package auth

import account.state.AccountAction
import account.state.AccountRepository
import account2.LoginParams2
import account2.LoginUseCaseBase
import account2.RegisterDeviceUseCase
import app.auth.AuthResult
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.network.SyncService
import com.jalrezo.masterapp.data.db.dao.DataDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LogRepository

/**
 * The e-mail sign-in, beside GoogleLoginUseCase: signs in with e-mail and password, registering the e-mail first
 * when it has no account, and goes on through handleLogin (the token, the other-account check, the device's
 * registration): Loading, then handleLogin's answer, or Error. Its [repository] signs in the same way for the account
 * screen. Written from its callers (BindingProvider, the password screen's view model).
 */
class SignUpUseCase(
    dispatcher: CoroutineDispatcher,
    dataStoreRepository: MeasurementSettingsRepository,
    logRepository: LogRepository,
    analytics: AnalyticsLogger,
    dao: DataDao,
    registerDeviceUseCase: RegisterDeviceUseCase,
    /** The cloud sync that a sign-in that succeeded runs (firstSync); without it nothing is fetched. */
    syncService: SyncService? = null,
) : LoginUseCaseBase<LoginParams2>(dispatcher, dataStoreRepository, logRepository, analytics, dao, registerDeviceUseCase) {
    val repository = AccountRepository(dataStoreRepository, logRepository, this, syncService)

    override fun execute(parameters: LoginParams2): Flow<AuthResult<Any>> = flow {
        emit(AuthResult.Loading)
        emit(repository.runAction(AccountAction.SignInOrUp(parameters.email, parameters.password)))
    }
}
