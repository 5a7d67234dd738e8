/*
 * Clears the stored long setting by saving null through the view model's repository.
 */
package app.viewmodel.settings

class ResetLongSettingAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStoreRepository.saveLongSetting(null)
    }
}
