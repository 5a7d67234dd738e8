package com.jalrezo.masterapp.devices.ui.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The add-device flow's activity-wide state (written from its caller, `app/batch/detail/DispatchLambda` kind 2): set once an instrument was picked. */
class SharedAddDeviceViewModel : ViewModel() {
    val instrumentSelected = MutableLiveData<Boolean>()
}
