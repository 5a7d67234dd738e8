package com.jalrezo.masterapp.utils

/**
 * Null check of two values at once.
 */
object Let {
    /** Runs block with both values when neither is null and returns its result; otherwise null. */
    inline fun <A : Any, B : Any, R> check(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null

    /** Runs block with the three values when none is null and returns its result; otherwise null. */
    inline fun <A : Any, B : Any, C : Any, R> check(first: A?, second: B?, third: C?, block: (A, B, C) -> R): R? =
        if (first != null && second != null && third != null) block(first, second, third) else null
}
