package app.errors

/** The kind of a caught failure, as `TextLayoutUtils.toErrorInfo` sorts a throwable (written from that one maker). */
enum class ErrorType {
    NullPointerException,
    IllegalStateException,
    IllegalArgumentException,
    ArrayIndexOutOfBoundsException,
    SecurityCheck,
    Unknown,
}

/** A caught failure with its kind. */
data class ErrorInfo(val type: ErrorType, val throwable: Throwable)
