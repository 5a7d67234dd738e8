package app.di

import app.ble.coroutines.ResetPreferences

private class DataStoreResetJob(
    private val viewModel: SignInViewModel
) {
    suspend fun run() {
        // Resets the stored preferences in one edit of the view model's repository store.
        viewModel.dataStoreRepository.store.edit(ResetPreferences(2, null))
    }
}
