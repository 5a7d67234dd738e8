package com.jalrezo.masterapp.fermentation.throwables

/**
 * A fermentation that can't be calculated because the readings hold no raw values; only its type
 * identifies it.
 */
class FailedNoRaws : Throwable()
