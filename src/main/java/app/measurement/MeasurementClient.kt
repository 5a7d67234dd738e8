package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the platform MeasurementManager callbacks as suspend functions; a platform error is
 * rethrown from the suspending call.
 */
class MeasurementClient(context: Context) {

    /**
     * Kotlin inserts a null check here, so construction throws if the system service is absent on
     * this device.
     */
    @JvmField
    val manager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Check if Attribution Reporting is available on this device.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(Runnable::run, cont.asOutcomeReceiver())
    }

    /**
     * Registers a source.
     */
    suspend fun registerSource(attributionSrc: Uri, inputEvent: InputEvent?) {
        // Runnable::run delivers the result on whatever thread calls back. The result value is
        // discarded: only completion or the exception matters.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                attributionSrc,
                inputEvent,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    /**
     * Registers a trigger.
     */
    suspend fun registerTrigger(attributionSrc: Uri) {
        // Same contract as registerSource. Cancelling the coroutine does not withdraw a request
        // already handed to the platform.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                attributionSrc,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    /**
     * The request is not passed on; the helper call does not return normally.
     */
    suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementApiCompat.registerWebSource()
        }
    }

    /**
     * The request is not passed on; the helper call does not return normally.
     */
    suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementApiCompat.registerWebTrigger()
        }
    }

    /**
     * The request is not passed on; the helper call does not return normally.
     */
    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementApiCompat.deleteRegistrations()
        }
    }
}
