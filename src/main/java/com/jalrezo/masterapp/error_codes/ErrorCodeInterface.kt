package com.jalrezo.masterapp.error_codes

/**
 * Outcome of a device operation (zero adjustment, reset to factory settings): [code] 0 is success.
 */
interface ErrorCodeInterface {
    val code: Int
    val message: String
}
