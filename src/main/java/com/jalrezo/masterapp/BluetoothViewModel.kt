package com.jalrezo.masterapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** MainActivity's Bluetooth state: whether the adapter is on (null until known), set when the user turns it on. */
class BluetoothViewModel : ViewModel() {
   private val mutableBluetoothEnabled = MutableLiveData<Boolean?>()
   val bluetoothEnabled: LiveData<Boolean?> = mutableBluetoothEnabled

   /** The result of the Bluetooth-enable request was not cancelled. */
   fun onBluetoothEnabled() {
      mutableBluetoothEnabled.value = true
   }
}
