// Stand-ins for the library runnables' targets that P12's app/dispatch/DispatchRunnable casts to (see
// LibraryRunnableTargets.kt): written from its calls, called members only.
package jobs

/** A job that is marked finished and then reports it (kind 16). */
abstract class JobState {
    @JvmField var finished = false
    abstract fun notifyFinished()
}
