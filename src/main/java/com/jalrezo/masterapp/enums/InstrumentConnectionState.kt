package com.jalrezo.masterapp.enums

/** Connection state of an instrument shown in the device lists. */
enum class InstrumentConnectionState {
    disconnected,
    connecting,
    connected;

    /** Not connected: the instrument's readings can't be viewed. */
    fun isInactive(): Boolean = this == disconnected
}
