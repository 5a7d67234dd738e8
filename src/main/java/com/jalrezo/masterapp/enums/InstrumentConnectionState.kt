package com.jalrezo.masterapp.enums

/** Connection state of an instrument shown in the device lists. */
enum class InstrumentConnectionState {
    disconnected,
    connecting,
    connected
}
