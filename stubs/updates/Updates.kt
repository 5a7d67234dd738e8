// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package updates

/** An update the posted runnable applies (kind 20). */
fun interface UpdateTask {
    fun apply()
}
