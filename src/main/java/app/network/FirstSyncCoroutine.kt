/*
 * Suspends until the given SyncService's performFirstSync call completes.
 */
package app.network

suspend fun firstSync(syncer: SyncService) {
    syncer.performFirstSync()
}
