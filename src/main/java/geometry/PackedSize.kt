package geometry

/** A size packed into one Long, width in the high and height in the low 32 bits as float bits (written from `changename.ProviderLambda` kind 6). */
data class PackedSize(val packedValue: Long) {
    companion object {
        /** A size is empty when its width or height is not positive. */
        @JvmStatic
        fun isEmpty(packedValue: Long): Boolean =
            Float.fromBits((packedValue ushr 32).toInt()) <= 0f || Float.fromBits(packedValue.toInt()) <= 0f
    }
}
