package com.jalrezo.masterapp.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {

    /**
     * Logs an event to Firebase Analytics; nothing is logged when the context is null.
     */
    fun logEvent(
        context: Context?,
        event: String,
        parameters: Bundle? = null
    ) {

        // A null parameters bundle logs the event with no parameters.
        context?.let { context ->
            FirebaseAnalytics.getInstance(context).logEvent(event, parameters)
        }
    }
}
