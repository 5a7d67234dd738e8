/*
 * Fetches firmware version records for a device type from Firestore, using the environment chosen
 * by the measurement settings. Documents that cannot be mapped are skipped. Errors are logged and
 * then rethrown, so callers still see the failure.
 */
package app.firmware

import android.util.Log
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.firebase.models.FirmwareVersion as FirmwareVersionData
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

object FirmwareVersionService {

    suspend fun fetchFirmwareVersions(type: DeviceType, settings: MeasurementSettingsRepository): List<FirmwareVersionData> {
        return try {
            val db = FirebaseEnvironment.fromSettings(settings).firestore
            val firmwarePath = type.firmwarePath
            // Ascending order with a limit of 2 returns at most the two lowest software_version
            // entries.
            val version = db.collection(firmwarePath).orderBy("software_version", Query.Direction.ASCENDING).limit(2)
            val task = version.get()
            val result = task.await()
            val obj = ArrayList<FirmwareVersionData>()
            val iterator = result.iterator()
            while (iterator.hasNext()) {
                val nextEl = iterator.next()
                // A null result from toObject skips only that document, and the loop goes on to
                // the next one.
                val parsed = nextEl.toObject(FirmwareVersionData::class.java) ?: continue
                obj.add(parsed)
            }

            obj
        } catch (e: Exception) {
            Log.e("FirmwareVersionService", "Error getting firmware versions: $e")
            // Rethrowing after logging means the caller gets an exception rather than an empty
            // list.
            throw e
        }
    }
}
