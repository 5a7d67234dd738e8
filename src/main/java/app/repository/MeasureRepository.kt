package app.repository

import app.network.MasterApiService
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl

/**
 * The user's instruments, over the instrument DAO and the cloud API, as the object graph
 * (AppContainer.provideTokenRepository) builds it; callers read `dao`.
 */
class MeasureRepository(val dao: InstrumentDaoImpl, val apiService: MasterApiService)
