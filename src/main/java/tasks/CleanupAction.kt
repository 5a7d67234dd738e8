package tasks

/**
 * The action a cleaner's reference runs. Kind 1 is the cleaner's own registration (its thread ends once the cleaner
 * itself is unreachable): it has nothing to release.
 */
class CleanupAction(val kind: Int) : Runnable {
    override fun run() {}
}
