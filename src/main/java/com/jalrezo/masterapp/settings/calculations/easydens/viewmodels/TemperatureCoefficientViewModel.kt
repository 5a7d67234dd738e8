package com.jalrezo.masterapp.settings.calculations.easydens.viewmodels

import androidx.databinding.ObservableField
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * The view model FragmentTemperatureCoefficientBindingImpl binds (written from it): the coefficient's text,
 * two-way bound to its field, starting at the stored coefficient as in CalculationsViewModel.
 */
class TemperatureCoefficientViewModel : SortingViewModel() {
    var temperatureCoefficient = ObservableField(SharedPreferencesUtil.getAlphaCoefficient().stringify(6))
}
