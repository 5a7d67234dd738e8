package app.repository

import android.content.Context
import com.jalrezo.masterapp.data.model.remote.Instrument

/**
 * The cloud instruments' repository as `app/devicestate/DeviceStateModel` holds it (its `deviceRepository`);
 * `repository.InstrumentRepositoryImpl` is the one the DI graph builds (written from `ScreenLambda` kind 0).
 */
interface Project {
    /** Keeps [devices], the account's instruments, on the device as the stored list. */
    suspend fun syncDevices(context: Context, devices: List<Instrument>)
}
