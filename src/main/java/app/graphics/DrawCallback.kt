package app.graphics

/** Draws on the value it is given (a canvas). */
interface DrawCallback {
    fun draw(value: Any?)
}
