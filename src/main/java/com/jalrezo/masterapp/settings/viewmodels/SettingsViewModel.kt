package com.jalrezo.masterapp.settings.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.firebase.environment
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.flow.first
import session.CurrentUser
import settings.SettingsRepository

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

    // The members below are what the settings tab's handlers (settings.SettingsClickListener,
    // SettingsStateObserver, ApplyThemeCoroutine) read, written from them.

    /** The stored settings the handlers read and write. */
    val repository = SettingsRepository((MasterApp.context as MasterApp).dataStoreRepository)

    /** The signed-in user, or null. */
    val currentUser: LiveData<CurrentUser?> = liveData {
        emit((repository.dataStoreRepository.environment.first() as FirebaseEnvironment).firebaseAuth.currentUser?.let { CurrentUser.from(it) })
    }

    /** Start options of the activity that shows a help link; none. */
    val linkOptions: Bundle? = null

    /** Set when switching higher resolution on opened the paywall; applied once access arrives. */
    var shouldCheckCloudSwitch = false

    /** Whether the higher-resolution switch can be used; 32 is its binding id. */
    var cloudSwitchEnabled = false

    /** The theme the theme row shows; 2 is its binding id. */
    @get:Bindable
    var appTheme: AppTheme = AppTheme.system
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    /** Stores the higher-resolution choice. */
    fun update9SensorsCloudUpdate(enabled: Boolean) {
        SharedPreferencesUtil.setHigherResolutionEnabled(enabled)
    }
}
