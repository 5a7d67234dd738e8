package com.jalrezo.masterapp.settings.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import app.viewmodel2.SortingViewModel

/**
 * Change these through set() so bindings are notified; the fields are var, but assigning a new
 * object sends no notification.
 */
class SettingsViewModel : SortingViewModel() {

    var userHasPremium = ObservableBoolean(false)

    var chosenMeasurementModeText = ObservableField("N/A")

    var chosenAlcoholCalculationText = ObservableField("N/A")

    var connecting = ObservableBoolean(false)

    var showAlcoholCalculation = ObservableBoolean(false)

    var isEasyDens1UserOnly = ObservableBoolean(false)

    var showCalculationsBadge = ObservableBoolean(false)

    var userWasConnectedToAllPossibleDevices = ObservableBoolean(false)

    // 71 and 73 are the generated binding ids of these properties
    @get:Bindable
    var supportsEasydens: Boolean = false
        set(value) {
            // This notifies on every assignment, even when the value is unchanged.
            field = value
            notifyPropertyChanged(71)
        }

    @get:Bindable
    var supportsSmartref: Boolean = false
        set(value) {
            // This notifies on every assignment, even when the value is unchanged, the same as
            // supportsEasydens.
            field = value
            notifyPropertyChanged(73)
        }
}
