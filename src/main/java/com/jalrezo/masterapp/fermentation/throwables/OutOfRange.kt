package com.jalrezo.masterapp.fermentation.throwables

/**
 * An alcohol result outside 0 to 100 %; only its type identifies it.
 */
class OutOfRange : Throwable()
