package com.jalrezo.masterapp.debug_menu.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * View model for [DebugFragment]
 */
class DebugViewModel : SortingViewModel() {

    /**
     * Password text field
     */
    var passwordText = ObservableField("")

    /**
     * Authenticated flag, changes when user entered correct password
     */
    var authenticated = ObservableBoolean(false)

    /**
     * Text for debug battery value input field
     */
    @get:Bindable
    var batteryValue = ""
        set(value) {
            field = value
            value.toIntOrNull()?.let { intVal ->
                SharedPreferencesUtil.debugBatteryValue = intVal
            }
            if (value.isEmpty()) {
                SharedPreferencesUtil.debugBatteryValue = -1
            }
            // data binding id of batteryValue
            notifyPropertyChanged(8)
        }

    init {
        val batteryStartValue = SharedPreferencesUtil.debugBatteryValue
        batteryValue = if (batteryStartValue > -1) batteryStartValue.toString() else ""
    }

    /**
     * Checks if user entered correct password
     */
    fun onSignInClicked() {
        authenticated.set(passwordText.get() == "<debug-menu-password>")
    }

    /**
     * User clicked reset debug battery value button
     */
    fun resetBatteryValue() {
        batteryValue = ""
    }

    /**
     * Crash the app
     */
    fun crashApp() {
        throw RuntimeException("Crashed app on purpose in debug menu.")
    }
}
