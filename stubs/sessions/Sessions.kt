// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package sessions

/** A session the posted runnable closes (kind 10). */
fun interface Session {
    fun close()
}

/** A session entry released when its controller's sessions are released (kinds 14 and 17). */
fun interface SessionEntry {
    fun release()
}

/** The sessions of a controller, by key. */
class SessionMap : LinkedHashMap<Any?, SessionEntry>()

/** An update that is marked finished and then reports it (kind 11). */
abstract class SessionUpdate {
    @JvmField var finished = false
    abstract fun notifyFinished()
}
