package com.jalrezo.masterapp.extensions

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Little-endian, the layout ByteArray.toShort reads; e.g. 300 gives [0x2C, 0x01].
 */
fun Short.toByteArray(): ByteArray = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(this).array()
