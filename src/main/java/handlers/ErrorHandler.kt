package handlers

/** Handles an error handed on as a value. */
interface ErrorHandler {
    fun accept(value: Any?)
}
