/*
 * Asks the fragment's click handler for its smartref connection and syncs it with the view model's
 * resource provider.
 */
package app.debug2

import app.bluetooth.viewmodel.ConnectViewModel as ClickHandler
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.enums.DeviceGroup

class SmartRefSyncJob(private val fragment: DebugFragment) {
    suspend fun sync() {
        // The cast throws if the delegate value is not a ConnectViewModel; a null connection skips
        // the sync.
        val smartRef = (fragment.clickHandlerDelegate.value as ClickHandler).getConnection(DeviceGroup.smartref)

        smartRef?.let { syncHandler ->
            syncHandler.sync(fragment.viewModel.resourceProvider, false, true)
        }
    }
}
