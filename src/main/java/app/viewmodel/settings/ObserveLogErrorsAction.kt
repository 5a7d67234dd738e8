/*
 * Invokes storageRepository with ClearUserParams(true) and collects the resulting flow to
 * completion; any emitted values are ignored.
 */
package app.viewmodel.settings

import kotlinx.coroutines.flow.collect

import account2.ClearUserParams as AccountRequest

class ObserveLogErrorsAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.storageRepository(AccountRequest(true)).collect()
    }
}
