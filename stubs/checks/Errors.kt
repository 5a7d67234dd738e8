// Stand-in for androidx.collection's internal error helper, as app/dispatch/DispatchRunnable kind 15 calls it.
package checks

object Errors {
    /** A map had no value for a key it lists. */
    @JvmStatic
    fun fail(message: String): Nothing = throw NoSuchElementException(message)
}
