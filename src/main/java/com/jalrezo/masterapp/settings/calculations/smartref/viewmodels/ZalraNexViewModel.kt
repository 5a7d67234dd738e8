package com.jalrezo.masterapp.settings.calculations.smartref.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import app.viewmodel2.SortingViewModel

class ZalraNexViewModel : SortingViewModel() {

    // Observable LiveData to store the validation result
    var isInputValid = MutableLiveData<Boolean>()

    // Data-binding enabled String field
    @Bindable
    var zalraNexFactor: String = ""
        set(value) {
            // Numbers below 0.001 become "0.01" and numbers above 2.0 become "2.00", e.g. 0.0005
            // becomes "0.01" and 2.5 becomes "2.00". Non-numeric text is stored unchanged.
            val numericValue = value.toDoubleOrNull()
            // Validate and adjust the input value
            val adjustedValue = if (numericValue != null) {
                when {
                    numericValue < 0.001 -> "0.01"
                    numericValue > 2.0 -> "2.00"
                    else -> value
                }
            } else {
                value // In case of invalid input, just keep the raw value
            }

            // Set the value in the backing field
            field = adjustedValue

            //  Update the validity of the input based on whether the field is empty
            isInputValid.postValue(value.isNotBlank())

            // Notify data-binding of the change
            notifyPropertyChanged(91)
        }

    // Observable boolean for enabling/disabling a button
    var saveButtonEnabled = ObservableBoolean(true)

    /**
     * This runs before any setter call and uses the initial field value, so text that doesn't
     * parse gives false.
     */
    init {
        isInputValid.value =
            zalraNexFactor.toDoubleOrNull() != null &&
            zalraNexFactor.toDouble() <= 2.0 &&
            zalraNexFactor.toDouble() >= 0.0
    }
}
