package app.sessions

/** An app-quality session event, as logged to its transport. */
data class SessionEvent(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val timestampMicros: Long)
