// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package sheets

/** Material's side-sheet settling tracker (package-private there): its behaviour, target state and re-post (kind 27). */
interface SettlingTracker {
    var posted: Boolean
    val owner: Any
    val targetState: Int
    fun settleTo(state: Int)
}
