package com.jalrezo.masterapp.settings.device_settings.adjustment.viewmodels

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice

/**
 * Holds the device of the zero-adjustment screen; the fragment starts the adjustment on it.
 */
class ZeroAdjustmentSmartRefViewModel : SortingViewModel() {
    var bleDevice: BLEDevice? = null
}
