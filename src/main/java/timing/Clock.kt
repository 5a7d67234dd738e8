package timing

/**
 * The wall clock (epoch milliseconds) that records are stamped with.
 */
object Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun now(): Long = currentTimeMillis()
}
