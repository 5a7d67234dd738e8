// Stand-ins for the library runnables' targets that P12's app/dispatch/DispatchRunnable casts to (see
// LibraryRunnableTargets.kt): written from its calls, called members only.
package handlers

/** A callback of a state machine, its owner (kind 4). */
interface StateCallback {
    val owner: Any
}
