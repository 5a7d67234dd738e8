package app.viewmodel.settings

import account2.LogCollectionRequest

class ObserveCollectionAction(private val viewModel: SettingsViewModel) {
    /**
     * Each call builds a new LogCollectionRequest and suspends while collecting its result.
     */
    suspend operator fun invoke() {
        viewModel.logFlowSource(LogCollectionRequest()).collect()
    }
}
