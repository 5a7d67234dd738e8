package app.ble.coroutines

import app.settings.EnergyUnit
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Settings the navigation generation's ABV screen reads (written from its calls).

/** Premium members measure ABV without the free tier's limit. */
val MeasurementSettingsRepository.isUnlimited: StoredSetting<Boolean> get() = isPremium

/** Whether one more ABV measurement is shown: always with premium, else while the free tier's monthly limit is not reached. */
val MeasurementSettingsRepository.canMeasure: StoredSetting<Boolean>
    get() = StoredSetting(store.data.map { SharedPreferencesUtil.canSeeABVMeasurement() })

/** How the energy is calculated (the Oxford formula unless another was stored). */
val MeasurementSettingsRepository.energyUnit: StoredSetting<EnergyUnit>
    get() = StoredSetting(store.data.map { MeasurementPreferences.enumOf(it, "energyUnit", EnergyUnit.entries) ?: EnergyUnit.OXFORD })

/** The temperature coefficient the beer's specific gravity is calculated with (the stored alpha coefficient). */
val MeasurementSettingsRepository.beerCoefficient: StoredSetting<Float>
    get() = StoredSetting(store.data.map { SharedPreferencesUtil.getAlphaCoefficient() })

/** The density meter's unit is °Plato. */
val MeasurementSettingsRepository.usePlato: StoredSetting<Boolean>
    get() = StoredSetting(store.data.map { getDefaultUnit(MeasureType.densitymeter) == UnitEnum.plato })

/** Suspends until the stored settings have been read once. */
suspend fun MeasurementSettingsRepository.loadSettings() {
    store.data.first()
}
