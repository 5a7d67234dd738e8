package timing

/**
 * The wall clock (epoch milliseconds) that records are stamped with.
 */
object Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun now(): Long = currentTimeMillis()

    /** Appends [value] and [end] to [builder] and gives the whole text (the decompiled toString methods call it). */
    @JvmStatic
    fun appendField(builder: StringBuilder, value: Boolean, end: String): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun describe(builder: StringBuilder, value: Boolean, end: String): String = appendField(builder, value, end)
}
