package app.state

/** A loaded list's state, as `app/repository/SessionStateEmitter` emits it (written from it). */
sealed interface DataState

/** The items loaded (never empty: an empty list is a [FailureState]). */
data class SuccessState(val items: List<*>) : DataState

/** Loading failed with [error]. */
data class FailureState(val error: Throwable) : DataState
