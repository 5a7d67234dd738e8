package com.jalrezo.masterapp.events

/**
 * Posted on the EventBus by the debug menu; TriggerWarningFragment hands [warningId] to each
 * connected SmartRef.
 */
class TriggerWarningEvent(val warningId: Int)
