/*
 * Enables notification on a characteristic through the connection's gatt. Only when notify reports
 * success does it post a NotifyDelayedTask to the main looper 500 ms later, which removes the
 * NOTIFY command for deviceId from the service's queue. Id 0 also marks the connection ready and
 * passes it to removeConnectedDevice, whether or not notify succeeded.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import com.jalrezo.masterapp.extensions.ExtensionGattCharacteristicKt;
import app.device.DeviceConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyCheckAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final BluetoothGattCharacteristic characteristic;
    public final DeviceConnection connection;
    public final SmartRef1Service device;
    public final String deviceId;

    public /* synthetic */ NotifyCheckAction(BluetoothGattCharacteristic bluetoothGattCharacteristic, DeviceConnection deviceConnection, SmartRef1Service smartRef1Service, String str, int i) {
        this.$r8$classId = i;
        this.characteristic = bluetoothGattCharacteristic;
        this.connection = deviceConnection;
        this.device = smartRef1Service;
        this.deviceId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                DeviceConnection deviceConnection = this.connection;
                // Only the boolean result of notify is used here; the false and true flags are
                // passed through unchanged.
                if (ExtensionGattCharacteristicKt.notify(this.characteristic, deviceConnection.gatt, false, true)) {
                    // The Handler is bound to the main looper, so the removal runs on the main
                    // thread after 500 ms, whatever thread invoke ran on.
                    new Handler(Looper.getMainLooper()).postDelayed(new NotifyDelayedTask(this.device, this.deviceId, 1), 500L);
                }
                // This runs even when notify fails, so the connection is marked ready and removed
                // while its NOTIFY entry stays queued.
                deviceConnection.setReady(true);
                this.device.getBluetoothProvider().removeConnectedDevice(deviceConnection);
                break;
            default:
                // If notify fails in this branch, nothing is scheduled and the NOTIFY entry for
                // deviceId stays in the command queue.
                if (ExtensionGattCharacteristicKt.notify(this.characteristic, this.connection.gatt, false, true)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new NotifyDelayedTask(this.device, this.deviceId, 0), 500L);
                    break;
                }
                break;
        }
        return unit;
    }
}
