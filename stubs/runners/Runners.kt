// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package runners

/** A slot holding one pending runnable, cleared once it has run (kind 25). */
class RunnableSlot {
    @JvmField var pending: Runnable? = null
}

/** A task handed to the runner's static dispatch (kind 26): dispatching runs it. */
fun interface RunnerTask {
    fun run()

    companion object {
        @JvmStatic
        fun dispatch(task: RunnerTask) = task.run()
    }
}
