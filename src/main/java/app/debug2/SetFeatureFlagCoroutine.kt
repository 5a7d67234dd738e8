/*
 * Writes the enabled value as the feature flag into the view model repository's DataStore through
 * an edit transform; setFeatureFlag must run inside a coroutine.
 */
package app.debug2

import androidx.datastore.preferences.core.edit
import app.ble.coroutines.SetFeatureFlagAction
import com.jalrezo.masterapp.debug.views.DebugFragment

class SetFeatureFlagCoroutine(
    private val fragment: DebugFragment,
    private val enabled: Boolean
) {
    suspend fun setFeatureFlag() {
        with(fragment.viewModel.dataStoreRepository) {
            store.edit(SetFeatureFlagAction(enabled))
        }
    }

}
