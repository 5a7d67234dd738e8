// Stand-in for Firestore's assertion helper (not served), as app/dispatch/DispatchRunnable calls it.
package asserts

object Assertions {
    /** Fails with [message] when [condition] does not hold. */
    @JvmStatic
    fun hardAssert(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }
}
