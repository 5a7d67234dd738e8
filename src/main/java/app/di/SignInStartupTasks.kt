package app.di

import app.auth.AuthResult

/**
 * SignInViewModel's start: old logs are deleted, the previous sign-in is restored (SilentLogoutUseCase), and a
 * restored sign-in syncs with the cloud; a device the account refuses (beyond its limit) is reported
 * (MainActivityObserver 2 opens the account's registered devices). Written from its caller.
 */
internal suspend fun runStartupTasks(viewModel: SignInViewModel) {
    viewModel.remoteSource(Unit)
    viewModel.restorePreviousSignInUseCase(Unit).collect { result ->
        if (result is AuthResult.Success) viewModel.cloudSyncUseCase.runSync()
        if (result == AuthResult.Error(account2.DeviceUnauthorized)) viewModel.tooManyDevicesData.postValue(true)
        if (result == AuthResult.Error(account2.SilentLogout)) viewModel.silentLogoutData.postValue(true)
    }
}
