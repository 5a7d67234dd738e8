/*
 * Saves the environment fixed at construction through the view model's settings repository, so
 * each instance always writes the same value.
 */
package app.viewmodel.settings

import com.jalrezo.masterapp.data.network.CloudEnvironment

class SaveCloudEnvironmentAction(
    private val viewModel: SettingsViewModel,
    private val environment: CloudEnvironment
) {
    suspend operator fun invoke() {
        viewModel.dataStoreRepository.saveCloudEnvironment(environment)
    }
}
