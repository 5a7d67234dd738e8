/*
 * Little-endian decoding, hex formatting and concatenation helpers for raw byte arrays, such as
 * those read from BLE characteristics.
 */
package com.jalrezo.masterapp.extensions

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Byte 0 is the least significant, so [0x01, 0x02] gives 0x0201, which is 513.
 */
fun ByteArray.toInt(): Int {
    var intValue: Int
    var byteIndex = 0

    intValue = 0

    forEach {
        // Masking with 0xFF stops sign extension, so byte -1 adds 255 instead of setting every
        // high bit.
        intValue = intValue or ((it.toInt() and 0xFF) shl byteIndex)
        byteIndex += 8
    }

    return intValue
}

/**
 * Reads the first four bytes, and throws BufferUnderflowException when fewer than four are
 * present.
 */
fun ByteArray.toFloat(): Float {
    return ByteBuffer.wrap(this)
        .order(ByteOrder.LITTLE_ENDIAN)
        .float
}

fun ByteArray.toHex(): ArrayList<String> {
    val hexArray: ArrayList<String> = arrayListOf()
    this.forEach {
        hexArray.add("0x" + java.lang.String.format("%02X", it))
    }
    return hexArray
}

/**
 * When atStart is true the argument goes before the receiver: [3].extentArray([1, 2]) gives [1, 2,
 * 3], and with false it gives [3, 1, 2].
 */
fun ByteArray.extentArray(arrayToAppend: ByteArray, atStart: Boolean = true): ByteArray {
    val arr = ArrayList<Byte>()
    if (atStart) {
        arrayToAppend.forEach { arr.add(it) }
    }
    this.forEach {
        arr.add(it)
    }
    if (atStart.not()){
        arrayToAppend.forEach { arr.add(it) }
    }
    return arr.toByteArray()
}

/**
 * An array shorter than length is returned as the same instance. Otherwise the first length bytes
 * are dropped.
 */
fun ByteArray.removePreambel(length: Int = 2): ByteArray {
    if (this.size < length) {
        return this
    }
    val data = ArrayList<Byte>()
    for (i in length.coerceAtLeast(0) until this.size) {
        data.add(this[i])
    }
    return data.toByteArray()
}

fun ByteArray.toShort(): Short {
    // Any size other than exactly two bytes yields 0.
    if (this.size != 2)
        return 0
    val bb = ByteBuffer.allocate(java.lang.Short.SIZE / java.lang.Byte.SIZE)
    bb.order(ByteOrder.LITTLE_ENDIAN)
    bb.put(this[0])
    bb.put(this[1])
    return bb.getShort(0)
}

fun ByteArray.toDouble(): Double {
    return toFloat().toDouble()
}

fun ArrayList<ByteArray>.merge(): ByteArray {
    if (this.size == 0)
        return ByteArray(0)
    var l = 0
    this.forEach {
        l += it.size
    }

    if (l == 0)
        return ByteArray(0)

    val b = ByteBuffer.allocate(l)
    this.forEach {
        b.put(it)
    }
    return b.array()
}

@Throws(IOException::class)
fun ByteArray.toHexString(): String = joinToString(separator = "") { "%02x".format(it) }


/**
 * Reads the first four bytes as an unsigned little-endian value, so all 0xFF gives 4294967295, not
 * -1. It throws if fewer than four bytes are present.
 */
fun ByteArray.toUInt32(): Long = (this[0].toUByte().toULong() or
        this[1].toUByte().toULong().shl(8) or
        this[2].toUByte().toULong().shl(16) or
        this[3].toUByte().toULong().shl(24)).toLong()
