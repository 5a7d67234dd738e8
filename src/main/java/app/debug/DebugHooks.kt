package app.debug

/** A place a debugger can stop at; does nothing. */
object DebugHooks {
    fun checkpoint() {}
}
