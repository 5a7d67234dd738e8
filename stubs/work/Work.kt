// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package work

/** A work item the posted runnable performs (kind 19). */
fun interface WorkItem {
    fun perform()
}
