/*
 * Holds a session's identifier, and data-class equality compares only sessionId.
 */
package session

data class SessionDetails(val sessionId:String)
