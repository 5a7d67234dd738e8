package app.text

/** Helpers the decompiled toString methods call (the Kotlin compiler's string-template appends). */
object StringBuilders {
    /** Appends [value] and [end] to [builder] and gives the whole text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Boolean, end: String): String =
        builder.append(value).append(end).toString()
}
