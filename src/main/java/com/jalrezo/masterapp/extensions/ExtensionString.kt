package com.jalrezo.masterapp.extensions

/**
 * A version such as "2.10.3" as one number that orders versions: each of the first three parts
 * weighs 1000 times the next (2_010_003). Missing or non-numeric parts count 0.
 */
fun String.versionSum(): Int {
    val parts = trim().split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
    return (0 until 3).fold(0) { sum, index -> sum * 1000 + (parts.getOrNull(index) ?: 0) }
}
