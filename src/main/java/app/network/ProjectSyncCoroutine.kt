/*
 * Suspends until the given SyncService's syncProjects call completes.
 */
package app.network

suspend fun projectSync(syncer: SyncService) {
    syncer.syncProjects()
}
