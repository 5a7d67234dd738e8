// Stand-in for Firebase Analytics (not served by the registry): the members the app calls. Events are kept in
// memory on this device and sent nowhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** The events logged so far, oldest first, with their parameters. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(ArrayList())

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
