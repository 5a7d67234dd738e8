/*
 * Clears every preference in the view model's settings data store.
 */
package app.di

import androidx.datastore.preferences.core.edit

private class DataStoreResetJob(
    private val viewModel: SignInViewModel
) {
    suspend fun run() {
        viewModel.dataStoreRepository.store.edit { it.clear() }
    }
}
