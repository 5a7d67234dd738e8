// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package state

/** A state machine the posted runnables reset (kind 3, in state 4) or complete (kind 4, in state 9). */
interface StateMachine {
    val currentState: Int
    fun reset(notify: Boolean)
    fun complete()
}

/** A watcher of a state machine (kind 3). */
interface StateWatcher {
    val machine: StateMachine
}
