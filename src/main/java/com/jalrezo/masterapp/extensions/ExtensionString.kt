package com.jalrezo.masterapp.extensions

import com.jalrezo.masterapp.MasterApp
import java.io.File
import java.io.IOException

/**
 * A version such as "2.10.3" as one number that orders versions: each of the first three parts
 * weighs 1000 times the next (2_010_003). Missing or non-numeric parts count 0.
 */
fun String.versionSum(): Int {
    val parts = trim().split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
    return (0 until 3).fold(0) { sum, index -> sum * 1000 + (parts.getOrNull(index) ?: 0) }
}

/**
 * Writes this text into a file of the given name in the app's cache folder, replacing one there;
 * null when it can't be written.
 */
fun String.toFile(fileName: String): File? =
    try {
        File(MasterApp.context.cacheDir, fileName).also { it.writeText(this) }
    } catch (e: IOException) {
        null
    }
