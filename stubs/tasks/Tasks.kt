// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package tasks

/** A task the posted runnable executes (kind 12). */
fun interface TaskRunner {
    fun execute()
}

/** A queue the posted runnable drains (kind 13). */
fun interface TaskQueue {
    fun drain()
}
