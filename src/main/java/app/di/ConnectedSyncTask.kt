/*
 * Triggers a sync only when the device is connected and the settings repository's export flow
 * currently holds a non-null value.
 */
package app.di

import app.network.ConnectionState
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.flow.first

class ConnectedSyncTask(private val connectionState: ConnectionState, private val app: MasterApp) {
   suspend fun run() {
      // Any state other than CONNECTED returns without reading settings at all.
      if (connectionState != ConnectionState.CONNECTED) return

      val dataStoreRepository = app.dataStoreRepository
      // Sync runs only when the setting's first value is non-null.
      val hasCircuitSlopeFormula = dataStoreRepository.exportFlow.first() != null
      if (hasCircuitSlopeFormula) {
         val syncService = app.syncService
         syncService.runSync()
      }
   }
}
