/*
 * Declares the LED screen's view model, adding no members to what SortingViewModel provides.
 */
package com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels

import app.viewmodel2.SortingViewModel

class ChangeLedViewModel : SortingViewModel()
