package app.debug2

import app.handlers.ClickHandler
import com.jalrezo.masterapp.debug_menu.views.DebugFragment
import com.jalrezo.masterapp.enums.DeviceGroup

class SmartRefSyncJob(private val fragment: DebugFragment) {
    suspend fun sync() {
        // The cast throws if the delegate value is not a ClickHandler. A null sync handler is
        // skipped without syncing.
        val smartRef = (fragment.clickHandlerDelegate.value as ClickHandler).getSyncHandler(DeviceGroup.smartref)

        smartRef?.let { syncHandler ->
            syncHandler.sync(fragment.viewModel.resourceProvider, false, true)
        }
    }
}
