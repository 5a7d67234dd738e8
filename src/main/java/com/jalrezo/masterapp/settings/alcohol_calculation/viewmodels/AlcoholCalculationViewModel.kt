/*
 * Holds the editable wine standard constant for the alcohol calculation settings, seeded from the
 * stored preference. Reset only puts the enum default into the field, and saveCustomParameter
 * writes the field to preferences as a float.
 */
package com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class AlcoholCalculationViewModel : SortingViewModel() {

    var wineStandardCustomParameter: ObservableField<String> =
        ObservableField(SharedPreferencesUtil.wineStandardConstant.toString())
    /**
     * This is read once when the view model is built, so a later change of the formula preference
     * is not reflected here.
     */
    var currentUnitSupportsCustomParameter = ObservableBoolean(currentUnitSupportsCustomParameter())
    var currentFormula: ObservableField<String> =
        ObservableField(FermentationMethodsFactory.getCurrentMethod(BluetoothDeviceType.ED2).alcoholCalulationTextFull)

    val onResetClicked = View.OnClickListener {
        wineStandardCustomParameter.set(FermentationEnum.wineStandardConstant.toString())
    }

    fun saveCustomParameter() {
        // A null field writes nothing; text such as "abc" throws and the stored constant stays as
        // it was.
        wineStandardCustomParameter.get()?.let {
            try {
                SharedPreferencesUtil.wineStandardConstant = it.toFloat()
            } catch (error: NumberFormatException) {
                // input that is not a number is ignored
            }
        }
    }

    fun currentUnitSupportsCustomParameter() =
        SharedPreferencesUtil.alcoholCalculationFormula == FermentationEnum.standardWine
}
