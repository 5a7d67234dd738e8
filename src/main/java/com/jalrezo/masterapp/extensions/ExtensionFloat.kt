package com.jalrezo.masterapp.extensions

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Little-endian IEEE 754, the layout ByteArray.toFloat reads.
 */
fun Float.toByteArray(): ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(this).array()
