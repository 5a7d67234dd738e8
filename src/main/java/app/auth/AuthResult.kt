package app.auth

/**
 * The app's result of an account, sign-in or data action (not Firebase's AuthResult): idle, loading, or one outcome.
 * Written from its callers (account2, account/state, feed, devices, measure2).
 */
sealed class AuthResult<out T> {
    object Idle : AuthResult<Nothing>()

    object Loading : AuthResult<Nothing>()

    data class Success<out T>(val data: T) : AuthResult<T>()

    /** A failure the app knows by a message or code. */
    data class Error(val error: Any?) : AuthResult<Nothing>()

    /** A failure without a usable outcome (no signed-in user, ...). */
    data class Failure(val error: Any?) : AuthResult<Nothing>()

    /** An exception caught while doing the action. */
    data class Exception(val error: Any?) : AuthResult<Nothing>()

    /** The server refused the action by one of its rules. */
    data class BusinessRuleError(val error: Any?) : AuthResult<Nothing>()

    /** Data from the local store, given while the server can't be reached. */
    data class Offline<out T>(val data: T) : AuthResult<T>()

    /** A credential got from a sign-in provider, still to be signed in with. */
    data class Credential<out T>(val data: T) : AuthResult<T>()

    fun isLoading(): Boolean = this is Loading

    fun isOffline(): Boolean = this is Offline
}
