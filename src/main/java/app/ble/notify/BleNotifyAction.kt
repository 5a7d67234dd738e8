/*
 * Runs one of several actions chosen by kind, using four untyped slots whose meaning depends on
 * that kind. Kind 0 compares two strings and calls one of two callbacks. Kind 1 runs a callback,
 * then launches a pulse loop and a blink loop in a coroutine scope. Kind 2 and every other kind
 * call notify on a characteristic with the connection's gatt; on success they remove the label's
 * NOTIFY entry from the service's command queue 500 ms later on the main thread. The secondary
 * constructors build kinds 3 and 2.
 */
package app.ble.notify

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log
import animation.blinkAnimationLoop
import animation.PulseAnimationLoop
import app.ble.BluetoothServiceBase
import app.device.DeviceConnection
import app.ble.EasyDens2Service
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.extensions.notify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each branch casts these slots to its own types, so a slot filled for another kind throws
 * ClassCastException when invoke runs.
 */
class BleNotifyAction(
    val label: Any?,
    val characteristic: Any?,
    val gattResult: Any?,
    val callback: Any?,
    val kind: Int
) : () -> Any {

    /**
     * Builds kind 3, which takes the else branch: the connection goes in gattResult and the
     * EasyDens2Service in callback.
     */
    constructor(
        characteristic: BluetoothGattCharacteristic,
        connection: DeviceConnection,
        service: EasyDens2Service,
        label: String
    ) : this(label, characteristic, connection, service, 3)

    /**
     * Builds kind 2; it differs from the other constructor only in the service type and the
     * parameter order.
     */
    constructor(
        characteristic: BluetoothGattCharacteristic,
        connection: DeviceConnection,
        label: String,
        service: BluetoothServiceBase
    ) : this(label, characteristic, connection, service, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Two null strings count as equal, so gattResult gets null; any other mismatch
                // passes the label to callback.
                val text = label as String?
                if (text == characteristic as String?) {
                    (gattResult as (Any?) -> Any?).invoke(null)
                } else {
                    (callback as (Any?) -> Any?).invoke(text)
                }
            }

            // The label slot holds a no-arg callback here; it finishes before either loop is
            // launched, and the two loops then run side by side in the scope.
            1 -> {
                (label as () -> Any?).invoke()
                val pulse = gattResult as Animatable<Float, AnimationVector1D>
                val scope = characteristic as CoroutineScope
                scope.launch(block = PulseAnimationLoop(pulse))
                val blink = callback as Animatable<Float, AnimationVector1D>
                scope.launch { blinkAnimationLoop(blink) }
            }

            2 -> {
                val gd = gattResult as DeviceConnection
                val char = characteristic as BluetoothGattCharacteristic
                // Only a true result removes the queue entry; false leaves it queued.
                val result = char.notify(gd.gatt)
                val text = label as String?
                if (result) {
                    val callback2 = callback as BluetoothServiceBase
                    // The removal runs on the main looper 500 ms later; text.toString() turns a
                    // null label into the key "null".
                    Handler(Looper.getMainLooper()).postDelayed(
                        { callback2.commandQueue.removeCommand(text.toString(), BLECommandQeueEnum.NOTIFY) },
                        500L
                    )
                }
                // Logs every attempt, success or not; the else branch logs nothing.
                Log.v("LOG_BLE", "notified: $text, result: $result")
            }

            else -> {
                // Kind 3 or any value not listed above: same steps as kind 2, but the service is
                // cast to EasyDens2Service.
                val gd = gattResult as DeviceConnection
                val char = characteristic as BluetoothGattCharacteristic
                if (char.notify(gd.gatt)) {
                    val text = label as String?
                    val callback2 = callback as EasyDens2Service
                    Handler(Looper.getMainLooper()).postDelayed(
                        { callback2.commandQueue.removeCommand(text.toString(), BLECommandQeueEnum.NOTIFY) },
                        500L
                    )
                }
            }
        }
        // The () -> Any signature needs a value; every branch returns Unit.
        return Unit
    }
}
