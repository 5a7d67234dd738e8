package numerics

/** The range of a boxed numeric type. */
class NumericTypes private constructor(private val min: Comparable<*>, private val max: Comparable<*>) {
    fun minValue(): Any = min
    fun maxValue(): Any = max

    companion object {
        /** The range of Byte, Short, Integer, Long, Float or Double (floats from their most negative value up). */
        fun of(type: Class<*>): NumericTypes = when (type) {
            java.lang.Byte::class.java -> NumericTypes(Byte.MIN_VALUE, Byte.MAX_VALUE)
            java.lang.Short::class.java -> NumericTypes(Short.MIN_VALUE, Short.MAX_VALUE)
            java.lang.Integer::class.java -> NumericTypes(Int.MIN_VALUE, Int.MAX_VALUE)
            java.lang.Long::class.java -> NumericTypes(Long.MIN_VALUE, Long.MAX_VALUE)
            java.lang.Float::class.java -> NumericTypes(-Float.MAX_VALUE, Float.MAX_VALUE)
            java.lang.Double::class.java -> NumericTypes(-Double.MAX_VALUE, Double.MAX_VALUE)
            else -> throw IllegalArgumentException("Not a numeric type: $type")
        }
    }
}
