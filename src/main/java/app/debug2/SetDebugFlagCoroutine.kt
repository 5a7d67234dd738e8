/*
 * Writes the enabled value as the debug flag into the view model repository's DataStore through an
 * edit transform; setDebugFlag must run inside a coroutine.
 */
package app.debug2

import androidx.datastore.preferences.core.edit
import app.ble.coroutines.SetDebugFlagAction
import com.jalrezo.masterapp.debug.views.DebugFragment

class SetDebugFlagCoroutine(
    private val fragment: DebugFragment,
    private val enabled: Boolean
) {

    suspend fun setDebugFlag() {
        with(fragment.viewModel.dataStoreRepository) {
            store.edit(SetDebugFlagAction(enabled))
        }
    }

}
