// Stand-ins for Firestore's persistence (not served) as app/dispatch/DispatchRunnable shuts it down (its last
// kind): written from its calls, called members only.
package persistence

import android.database.sqlite.SQLiteDatabase

/** The SQL persistence: started until shut down, its database closed then. */
class SqlStore(@JvmField var database: SQLiteDatabase?) {
    @JvmField var started = database != null
}

/** A background scheduler stopped with the store. */
fun interface BackgroundScheduler {
    fun stop()
}
