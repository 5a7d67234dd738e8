package app.repository

import app.network.MasterApiService
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.flow.MutableStateFlow
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.model.remote.Instrument

/**
 * The user's instruments, over the instrument DAO and the cloud API, as the object graph
 * (AppContainer.provideTokenRepository) builds it; callers read `dao`.
 */
class MeasureRepository(val dao: InstrumentDaoImpl, val apiService: MasterApiService) {
    /** The instrument kind whose readings the recordings screen shows (written from RecordingsViewModel). */
    private val instrumentType = MutableStateFlow(InstrumentType.NONE)

    fun getDevicePreference(): InstrumentType = instrumentType.value

    fun saveInstrumentType(type: InstrumentType) {
        instrumentType.value = type
    }

    /** The account's instruments from the cloud, kept on the device; the kept ones when the cloud can't be had. */
    suspend fun getInstruments(): List<Instrument> {
        val fetched = runCatching { apiService.getInstruments().getOrThrow() }.getOrNull() ?: return dao.getAll()
        dao.upsert(fetched)
        return fetched
    }

    /** The account's instruments from the cloud, not yet kept (`DeviceStateModel`'s sync keeps them); the kept ones when the cloud can't be had. */
    suspend fun loadSettings(): List<Instrument> =
        runCatching { apiService.getInstruments().getOrThrow() }.getOrNull() ?: dao.getAll()

    /** One instrument: the kept one, else fetched from the cloud and kept; null when neither has it. */
    suspend fun getInstrument(id: String): Instrument? {
        dao.getById(id)?.let { return it }
        val fetched = runCatching { apiService.getInstrument(id).getOrThrow() }.getOrNull() ?: return null
        dao.upsert(listOf(fetched))
        return fetched
    }
}
