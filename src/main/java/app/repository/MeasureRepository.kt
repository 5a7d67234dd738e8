package app.repository

import app.network.MasterApiService
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.data.model.remote.Instrument
import kotlinx.coroutines.flow.MutableStateFlow
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl

/**
 * The user's instruments, over the instrument DAO and the cloud API, as the object graph
 * (AppContainer.provideTokenRepository) builds it; callers read `dao`.
 */
class MeasureRepository(val dao: InstrumentDaoImpl, val apiService: MasterApiService) {
    /** The instrument kind whose readings the recordings screen shows (written from RecordingsViewModel). */
    private val instrumentType = MutableStateFlow(InstrumentType.NONE)

    suspend fun getInstrument(id: String): Instrument? = dao.getById(id)

    fun getDevicePreference(): InstrumentType = instrumentType.value

    fun saveInstrumentType(type: InstrumentType) {
        instrumentType.value = type
    }
}
