package app.viewmodel.settings

import account2.AccountRequest

class ObserveLogEntriesAction(private val viewModel: SettingsViewModel) {
    /**
     * Suspends the calling coroutine while the request's result is collected.
     */
    suspend operator fun invoke() {
        viewModel.storageRepository(AccountRequest(true)).collect()
    }
}
