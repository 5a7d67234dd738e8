package repository

import android.content.Context
import app.network.MasterApiService
import app.repository.Project
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.model.remote.Instrument

/**
 * The cloud instruments over the instrument DAO and the cloud API (written from `BindingProvider` branches 31,
 * 51 and 56, which build it as `InstrumentRepositoryImpl(0, apiService = ..., dao = ...)`, and from the call on
 * it in `app/devicestate/ScreenLambda` kind 0). [kind] is the leading 0 of every construction; the
 * account's list comes from the cloud through `MeasureRepository.loadSettings`, so [apiService] is only taken.
 */
class InstrumentRepositoryImpl(
    kind: Int,
    apiService: MasterApiService,
    private val dao: InstrumentDaoImpl,
) : Project {
    /** The stored instruments become [devices]: ones the account no longer has are removed, the others kept or updated. */
    override suspend fun syncDevices(context: Context, devices: List<Instrument>) {
        dao.deleteAll()
        dao.upsert(devices)
    }
}
