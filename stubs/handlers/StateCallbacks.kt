// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package handlers

/** A callback of a state machine, its owner (kind 4). */
interface StateCallback {
    val owner: Any
}
