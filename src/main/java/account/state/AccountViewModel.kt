package account.state

import account2.DeviceUnauthorized
import account2.DifferentAccount
import account2.GoogleLoginParams
import account2.GoogleLoginUseCase
import account2.SyncStateResetter
import account2.AuthDependencies
import account2.ChangeEmailParams
import account2.ChangeNameParams
import account2.ChangePasswordParams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import app.navigation.destinations.LoginType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogRepository
import session.CurrentUser

/** What the account screen shows. */
data class AccountUiState(
    val user: CurrentUser? = null,
    val email: String? = null,
    val name: String? = null,
    val loginType: LoginType? = null,
    val isLoading: Boolean = false,
    val isChangingEmail: Boolean = false,
    val isChangingName: Boolean = false,
    val isChangingPassword: Boolean = false,
    val showChangeEmailAlert: Boolean = false,
    val showChangePasswordAlert: Boolean = false,
    val showDeleteAccountAlert: Boolean = false,
    val showErrorAlert: Boolean = false,
    val showLogoutAlert: Boolean = false,
)

/**
 * The account screen's view model: the signed-in user, signing in, up and out, and changing name, e-mail and
 * password. Events ([AccountEvent]) change the state, effects ([AccountEffect]) go once to the screen; the
 * results of the actions come through the collectors of account/state. Written from its callers.
 */
class AccountViewModel(
    private val accountRepository: AccountRepository,
    private val changeNameUseCase: AuthDependencies,
    private val changeEmailUseCase: AuthDependencies,
    private val changePasswordUseCase: AuthDependencies,
    private val syncStateResetter: SyncStateResetter,
    val dataStoreRepository: MeasurementSettingsRepository,
    val logRepository: LogRepository,
    /** The signed-out screen's Google sign-in (BindingProvider 55). */
    private val googleLoginUseCase: GoogleLoginUseCase? = null,
) : ViewModel() {
    private val mutableState = MutableStateFlow(AccountUiState())
    val state: StateFlow<AccountUiState> = mutableState.asStateFlow()

    private val effects = Channel<AccountEffect>(Channel.BUFFERED)
    val effect: Flow<AccountEffect> = effects.receiveAsFlow()

    init {
        viewModelScope.launch { initialDataLoad() }
    }

    fun sendEvent(event: AccountEvent) {
        mutableState.update { reduce(it, event) }
    }

    fun sendEffect(effect: AccountEffect) {
        effects.trySend(effect)
    }

    /** Reads the signed-in user into the state. */
    suspend fun initialDataLoad() {
        val user = accountRepository.currentUser()
        sendEvent(UpdateUser(user?.let { CurrentUser.from(it) }))
        if (user != null) {
            sendEvent(UpdateLoginType(loginTypeOf(user.providerData.last().providerId)))
        }
    }

    fun signIn(email: String, password: String) = runAccountAction(AccountAction.SignIn(email, password))

    fun signUp(email: String, password: String) = runAccountAction(AccountAction.SignUp(email, password))

    /**
     * Google sign-in (GoogleLoginUseCase: the credentials library's Google account, then the sign-in service and
     * handleLogin), going on as the e-mail sign-in does: the first sync, then the same effects.
     */
    fun signInWithGoogle() {
        val useCase = googleLoginUseCase ?: return
        viewModelScope.launch { collectResults(useCase(GoogleLoginParams).map { accountRepository.synced(it) }) }
    }

    fun logout() {
        sendEvent(UpdateShowLogoutAlert(false))
        runAccountAction(AccountAction.SignOut)
    }

    /** The logout dialog's "keep data": the local data's sync states go back to created (so it is uploaded again), then the sign-out. */
    fun logoutKeepingData() {
        sendEvent(UpdateShowLogoutAlert(false))
        viewModelScope.launch {
            syncStateResetter(Unit).collect {}
            runAction(AccountAction.SignOut)
        }
    }

    fun changeName(name: String) {
        viewModelScope.launch {
            changeNameUseCase(ChangeNameParams(name)).collect(NameChangeCollector(this@AccountViewModel))
            initialDataLoad()
        }
    }

    fun changeEmail(newEmail: String, password: String) {
        val email = state.value.email.orEmpty()
        sendEvent(UpdateShowChangeEmailAlert(false))
        viewModelScope.launch {
            changeEmailUseCase(ChangeEmailParams(email, newEmail, password)).collect(EmailChangeCollector(this@AccountViewModel))
            initialDataLoad()
        }
    }

    fun changePassword(email: String, oldPassword: String, newPassword: String) {
        sendEvent(UpdateShowChangePasswordAlert(false))
        viewModelScope.launch {
            changePasswordUseCase(ChangePasswordParams(email, oldPassword, newPassword))
                .collect(PasswordChangeCollector(this@AccountViewModel))
        }
    }

    private fun runAccountAction(action: AccountAction) {
        viewModelScope.launch { runAction(action) }
    }

    suspend fun runAction(action: AccountAction) = collectResults(flow {
        emit(AuthResult.Loading)
        emit(accountRepository.runAction(action))
    })

    /** An action's results (loading, then success or the error alert), the user read in again, a sign-in's effects. */
    private suspend fun collectResults(results: Flow<AuthResult<Any>>) {
        var result: AuthResult<Any>? = null
        results.onEach { result = it }.collect(LoadingCollector(this@AccountViewModel))
        initialDataLoad()
        // Another account than the stored one signed in: the user is asked to keep or discard the device's data.
        if ((result as? AuthResult.Success)?.data == DifferentAccount) sendEffect(DifferentUserEffect)
        // The account refused this device (beyond its limit): its registered devices open, as at the start.
        if (result == AuthResult.Error(DeviceUnauthorized)) sendEffect(TooManyDevicesEffect)
    }

    private fun loginTypeOf(providerId: String): LoginType = when (providerId) {
        "google.com" -> LoginType.google
        "apple.com" -> LoginType.apple
        else -> LoginType.email
    }

    private fun reduce(state: AccountUiState, event: AccountEvent): AccountUiState = when (event) {
        is UpdateUser -> state.copy(user = event.user, email = event.user?.email, name = event.user?.name,
            loginType = if (event.user == null) null else state.loginType)
        is UpdateLoginType -> state.copy(loginType = event.loginType)
        is UpdateLoading -> state.copy(isLoading = event.isLoading)
        is UpdateIsChangingEmail -> state.copy(isChangingEmail = event.isChanging)
        is UpdateIsChangingName -> state.copy(isChangingName = event.isChanging)
        is UpdateIsChangingPassword -> state.copy(isChangingPassword = event.isChanging)
        is UpdateShowChangeEmailAlert -> state.copy(showChangeEmailAlert = event.showAlert)
        is UpdateShowChangePasswordAlert -> state.copy(showChangePasswordAlert = event.showAlert)
        is UpdateShowDeleteAccountAlert -> state.copy(showDeleteAccountAlert = event.showAlert)
        is UpdateShowErrorAlert -> state.copy(showErrorAlert = event.isVisible)
        is UpdateShowLogoutAlert -> state.copy(showLogoutAlert = event.isVisible)
        else -> state
    }
}
