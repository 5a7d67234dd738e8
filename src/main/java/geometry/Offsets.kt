package geometry

/** Packs two floats into one Long the way Compose's Offset does (x in the high 32 bits, y in the low). */
object Offsets {
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
