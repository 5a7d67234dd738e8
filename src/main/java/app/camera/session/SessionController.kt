package app.camera.session

import android.view.Surface

/** Stops a session's closing timer. */
class SessionCloser {
    var stopped = false
        private set

    fun stop() {
        stopped = true
    }
}

/** The capture sessions opened so far, in opening order, and those still pending. */
class SessionRegistry {
    val lock = Any()
    val sessions: MutableList<SessionController> = ArrayList()
    val pendingSessions: MutableSet<Any?> = LinkedHashSet()

    fun snapshot(): List<SessionController> = synchronized(lock) { ArrayList(sessions) }
}

/** A capture session's surfaces (released once, under its lock), its closer and the registry it is in. */
class SessionController(val registry: SessionRegistry) {
    val lock = Any()
    var surfaces: List<Surface>? = null
    val closer = SessionCloser()
}

/** The callback of a scheduled transport event; kind 4 ignores the outcome. */
class ScheduleCallback(val kind: Int) {
    fun onSchedule(error: Exception?) {}
}
