package com.jalrezo.masterapp.domain.error

/** A failed cloud request (written from `TextLayoutUtils.toErrorInfo`, which sorts it first). */
open class NetworkException(message: String? = null) : Exception(message)
