/*
 * Int helpers for little-endian bytes, hex text and minute labels.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import com.jalrezo.masterapp.R
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * For example, 258 becomes [0x02, 0x01, 0x00, 0x00].
 */
fun Int.toByteArray(): ByteArray {
    val b: ByteBuffer = ByteBuffer.allocate(4)
    b.order(ByteOrder.LITTLE_ENDIAN)
    b.putInt(this)
    return b.array()
}

fun Int.toHex(): String {
    return Integer.toHexString(this)
}

fun Int.secondsToMinutesHumanyFriendly(context: Context): String {
    // Integer division means 119 seconds gives 1 and the one-minute text.
    val min = this / 60
    return if (min > 1) context.getString(R.string.x_minutes, min) else context.getString(R.string.one_minute)
}
