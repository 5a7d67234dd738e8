package app.common

import app.ble.coroutines.MeasurementSettingsRepository

/**
 * Holds the settings a command queue reads (written from its one caller, `app.graph.ActionInvoker` kind 10, which
 * builds it lazily over a screen's settings).
 */
class CommandQueueHolder(val settingsRepository: MeasurementSettingsRepository)
