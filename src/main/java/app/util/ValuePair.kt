package app.util

/** Two values handed back together (a batch's original and final gravity texts, seconds and nanos). */
data class ValuePair<out A, out B>(val first: A, val second: B)
