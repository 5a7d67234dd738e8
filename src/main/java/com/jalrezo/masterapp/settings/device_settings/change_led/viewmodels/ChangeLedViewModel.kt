package com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels

import com.jalrezo.masterapp.base.viewmodels.BaseViewModel

/**
 * Holds no state; the fragment writes the chosen LED intensity straight to the device.
 */
class ChangeLedViewModel : BaseViewModel()
