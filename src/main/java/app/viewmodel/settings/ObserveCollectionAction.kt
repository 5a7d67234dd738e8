/*
 * Invokes logFlowSource with Unit and collects the returned flow until it completes, ignoring
 * every value.
 */
package app.viewmodel.settings

import kotlinx.coroutines.flow.collect


class ObserveCollectionAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.logFlowSource(Unit).collect()
    }
}
