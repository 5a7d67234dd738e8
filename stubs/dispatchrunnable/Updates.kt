// Stand-ins for the library runnables' targets that P12's app/dispatch/DispatchRunnable casts to (see
// LibraryRunnableTargets.kt): written from its calls, called members only.
package updates

/** An update the posted runnable applies (kind 20). */
fun interface UpdateTask {
    fun apply()
}
