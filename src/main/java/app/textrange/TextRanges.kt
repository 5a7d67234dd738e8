package app.textrange

/** Text ranges packed into a Long (start in the high 32 bits, end in the low). */
object TextRanges {
    fun start(range: Long): Int = (range shr 32).toInt()
    fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
    fun isCollapsed(range: Long): Boolean = start(range) == end(range)
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
