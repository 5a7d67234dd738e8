package com.jalrezo.masterapp.events

/**
 * Posted on the EventBus by the debug menu; TriggerErrorFragment hands [errorId] to each connected
 * SmartRef.
 */
class TriggerErrorEvent(val errorId: Int)
