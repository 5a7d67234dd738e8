package com.jalrezo.masterapp

/** The text the loading overlay shows (written from its caller, `app/batch/detail/BatchDetailCallback`). */
data class LoadingText(val text: String)
