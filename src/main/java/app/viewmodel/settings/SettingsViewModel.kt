/*
 * Exposes settings screen state to data binding and mirrors the long and int text inputs into the
 * settings repository. Each input setter stores the parsed number synchronously, blocking the
 * caller, before notifying binding observers. The Firebase and cloud environments are loaded from
 * the repository during construction and afterwards are only held in memory.
 */
package app.viewmodel.settings

import account2.StorageRepository
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ble.coroutines.MeasurementSettingsRepository
import account2.LogFlowUseCase as BaseEntity
import logging.LogRepository
import app.repository.RoomDaoWrapper
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import app.ble.coroutines.firstValue
import kotlinx.coroutines.runBlocking

class SettingsViewModel(
    val resourceProvider: RoomDaoWrapper,
    logRepository: LogRepository,
    val dataStoreRepository: MeasurementSettingsRepository,
    val storageRepository: StorageRepository,
    val logFlowSource: BaseEntity,
) : SortingViewModel() {
    val textInputState = ObservableField("")
    val switchState = ObservableBoolean(false)

    private var longInput = ""
    private var intInput: String = ""

    @Bindable
    fun getLongInput() = longInput

    @Bindable
    fun setLongInput(value: String) {
        longInput = value
        runBlocking {
            // Empty or non-numeric text such as "12a" becomes null here, while "42" is saved as
            // 42.
            dataStoreRepository.saveLongSetting(value.toLongOrNull())
        }
        notifyPropertyChanged(27)

    }

    @Bindable
    fun getIntInput() = intInput

    @Bindable
    fun setIntInput(value: String) {
        intInput = value
        runBlocking {
            // Unparsable text falls back to -1, which is the unset marker the init block checks
            // for.
            dataStoreRepository.saveIntSetting(value.toIntOrNull() ?: -1)
        }
        notifyPropertyChanged(7)
    }

    private var _firebaseEnvironment: FirebaseEnvironment = FirebaseEnvironment.fromDataStore(dataStoreRepository)
    private var _cloudEnvironment: CloudEnvironment = firstValue(dataStoreRepository.cloudEnvironmentFlow)

    @get:Bindable
    var firebaseEnvironment: FirebaseEnvironment
        get() = _firebaseEnvironment
        set(value) { _firebaseEnvironment = value }

    @get:Bindable
    var cloudEnvironment: CloudEnvironment
        get() = _cloudEnvironment
        set(value) { _cloudEnvironment = value }

    init {
        // Because setIntInput writes back to the repository, a stored 5 becomes "5" and is saved
        // again as 5, while any value at or below -1 becomes empty text and is saved as -1.
        val intSetting: Int = firstValue(dataStoreRepository.optionalIntSettingFlow)
        // -1 marks an unset value
        setIntInput(if (intSetting > -1) intSetting.toString() else "")
    }
}
