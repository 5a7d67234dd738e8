package checks

/** Argument checks of the array helpers. */
object Checks {
    fun notNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value
}
