package functions

/** Maps a value to another. */
interface Transform {
    fun apply(value: Any?): Any?
}
