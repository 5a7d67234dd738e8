package com.jalrezo.masterapp.settings.calculations.easydens.viewmodels

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.ble.coroutines.MeasurementSettingsRepository
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * The view model FragmentTemperatureCoefficientBindingImpl binds (written from it): the coefficient's text,
 * two-way bound to its field, starting at the stored coefficient as in CalculationsViewModel.
 * The newer TemperatureCoefficientFragment (which imports it as `coefficient.TextInputHandler`) reads the rest:
 * the same text as [coefficientValue], [resetCustomParameterValue], the premium state and [liveData], which
 * stores the coefficient and answers true.
 */
class TemperatureCoefficientViewModel : SortingViewModel() {
    var temperatureCoefficient = ObservableField(SharedPreferencesUtil.getAlphaCoefficient().stringify(6))

    val coefficientValue get() = temperatureCoefficient

    val premiumRepository: MeasurementSettingsRepository get() = (MasterApp.context as MasterApp).dataStoreRepository

    val liveData: LiveData<Boolean>
        get() = liveData {
            SharedPreferencesUtil.setAlphaCoefficient(temperatureCoefficient.get().orEmpty().replace(",", ".").toFloat())
            emit(true)
        }

    fun resetCustomParameterValue() {
        temperatureCoefficient.set(MasterApp.context.getString(R.string.standardAlpha))
    }
}
