package com.jalrezo.masterapp.utils

/**
 * Null check of two values at once.
 */
object Let {
    /** Runs block with both values when neither is null and returns its result; otherwise null. */
    inline fun <A : Any, B : Any, R> check(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
