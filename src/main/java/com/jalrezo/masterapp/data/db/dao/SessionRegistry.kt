package com.jalrezo.masterapp.data.db.dao

/** Holds sessions whose entries `app.dispatch.DispatchRunnable` kind 17 releases (a `sessions.SessionMap`, or null). */
interface SessionRegistry {
    val sessions: Any?
}
