/*
 * Runs a sync through the app's sync service with no connection or settings check.
 */
package app.di

import com.jalrezo.masterapp.MasterApp

class SyncServiceRunner(private val app: MasterApp) {
   suspend fun run() {
      val syncService = app.syncService
      syncService.runSync()
   }
}
