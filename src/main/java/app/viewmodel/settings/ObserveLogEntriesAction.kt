/*
 * Calls storageRepository with ClearUserParams(true), then suspends collecting the returned flow
 * until it completes, discarding every emitted value.
 */
package app.viewmodel.settings

import kotlinx.coroutines.flow.collect

import account2.ClearUserParams as AccountRequest

class ObserveLogEntriesAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.storageRepository(AccountRequest(true)).collect()
    }
}
