package app.di

import Tc.U_2
import app.network.ConnectionState
import com.jalrezo.masterapp.MasterApp

class ConnectedSyncTask(private val connectionState: ConnectionState, private val app: MasterApp) {
   suspend fun run() {
      // Any state other than CONNECTED returns without syncing.
      if (connectionState != ConnectionState.CONNECTED) return

      val dataStoreRepository = app.dataStoreRepository
      // Sync runs only when U_2.l gives a non-null result.
      val hasCircuitSlopeFormula = U_2.l(dataStoreRepository.exportFlow) != null
      if (hasCircuitSlopeFormula) {
         val syncService = app.syncService
         syncService.runSync()
      }
   }
}
