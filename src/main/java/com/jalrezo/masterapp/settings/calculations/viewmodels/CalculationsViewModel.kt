/*
 * Holds the observable state that the calculations screen binds to: flags for which sections, hint
 * and badge are visible, and the texts of the chosen calculation methods and coefficients. The
 * fragment refreshes each field whenever it is shown.
 */
package com.jalrezo.masterapp.settings.calculations.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class CalculationsViewModel : SortingViewModel() {

    var showEasyDens: ObservableBoolean = ObservableBoolean(true)
    var showAlcoholCalculationHint = ObservableBoolean(false)
    var showBadgeInformation = ObservableBoolean(false)
    var chosenAlcoholCalculationText = ObservableField("")
    var chosenRefractorMeterCorrectionFermentationText = ObservableField("")
    var showAlcoholCalculation = ObservableBoolean(false)
    var zalraNexFactor = ObservableField("")
    /**
     * Filled from the stored coefficient when the view model is created, and overwritten again on
     * each show of the fragment.
     */
    var temperatureCoefficient = ObservableField(SharedPreferencesUtil.getAlphaCoefficient().stringify(6))
    var currentTemperatureCoefficient = ObservableField("N/A")

}
