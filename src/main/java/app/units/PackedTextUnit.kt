package app.units

/** Compose's TextUnit packing: the unit type in the high 32 bits (0 unspecified, 1 sp, 2 em), the value's float bits low. */
object PackedTextUnit {
    fun typeOf(packed: Long): Long = packed and 0xFF00000000L
    fun valueOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object TextUnitKind {
    fun isSame(a: Long, b: Long): Boolean = a == b
}
