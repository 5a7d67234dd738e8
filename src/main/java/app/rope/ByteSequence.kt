package app.rope

/** A sequence of bytes: a flat one, or a rope of two. */
interface ByteSequence {
    fun size(): Int

    /** Whether the sequence is shallow enough for its size (a flat one always is). */
    fun isBalanced(): Boolean
}

/** A rope: the bytes of [left] then those of [right]. */
class RopeSequence(val left: ByteSequence, val right: ByteSequence) : ByteSequence {
    val totalLength = left.size() + right.size()
    private val depth: Int = 1 + maxOf((left as? RopeSequence)?.depth ?: 0, (right as? RopeSequence)?.depth ?: 0)

    override fun size() = totalLength

    /** Balanced while its length reaches the minimum length of a rope of its depth. */
    override fun isBalanced() = depth >= minLengths.size || totalLength >= minLengths[depth]

    companion object {
        /** The Fibonacci numbers from 1, 1: the least length of a balanced rope of each depth, ending with Int.MAX_VALUE. */
        val minLengths: IntArray = run {
            val lengths = ArrayList<Int>()
            var a = 1
            var b = 1
            lengths.add(a)
            while (b > 0) {
                lengths.add(b)
                val next = a + b
                a = b
                b = next
            }
            lengths.add(Int.MAX_VALUE)
            lengths.toIntArray()
        }
    }
}
