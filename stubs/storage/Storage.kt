// Stand-ins for Firestore's local store (not served) as app/dispatch/DispatchRunnable shuts it down (its last
// kind): written from its calls, called members only.
package storage

import java.util.concurrent.ExecutorService
import loaders.SessionController
import persistence.BackgroundScheduler
import persistence.SqlStore

/** The local store: its executor, its SQL persistence, and the optional scheduler and session controller. */
interface LocalStore {
    val executor: ExecutorService
    val persistence: SqlStore
    val scheduler: BackgroundScheduler?
    val sessionController: SessionController?
}
