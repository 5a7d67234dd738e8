package app.navigation2

/** Turns an error handed on as a value into the Throwable to throw: itself, or an IllegalStateException naming it. */
object HashUtils {
    @JvmStatic
    fun toException(value: Any?): Throwable = value as? Throwable ?: IllegalStateException(value.toString())
}
