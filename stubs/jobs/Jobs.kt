// Stand-ins for the library runnables' targets that app/dispatch/DispatchRunnable casts to (see
// loaders/LibraryRunnableTargets.kt): written from its calls, called members only.
package jobs

/** A job that is marked finished and then reports it (kind 16). */
abstract class JobState {
    @JvmField var finished = false
    abstract fun notifyFinished()
}
