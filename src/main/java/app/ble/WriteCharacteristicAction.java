/*
 * Writes a byte array to a characteristic over the connection's gatt. Only when write reports
 * success does it remove the WRITE command from the service's queue, keyed by the characteristic's
 * toString(). Both ids behave the same and return Unit.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import com.jalrezo.masterapp.extensions.ExtensionGattCharacteristicKt;
import app.device.DeviceConnection;
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WriteCharacteristicAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * The array is held by reference, so changes made to it before invoke runs change what is
     * written.
     */
    public final byte[] value;
    public final DeviceConnection connection;
    public final BluetoothServiceBase service;

    public /* synthetic */ WriteCharacteristicAction(BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] bArr, DeviceConnection deviceConnection, BluetoothServiceBase bluetoothServiceBase, int i) {
        this.$r8$classId = i;
        this.characteristic = bluetoothGattCharacteristic;
        this.value = bArr;
        this.connection = deviceConnection;
        this.service = bluetoothServiceBase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // On failure the WRITE entry is left in the queue and nothing is reported.
                if (ExtensionGattCharacteristicKt.write(this.characteristic, this.value, this.connection.gatt)) {
                    // The key is characteristic.toString(), so it must match the key used when the
                    // command was queued, or no entry is removed.
                    this.service.getCommandQueue().removeCommand(this.characteristic.toString(), BLECommandQeueEnum.WRITE);
                }
                return unit;
            default:
                // The default branch duplicates case 0, so any id writes and dequeues the same
                // way.
                if (ExtensionGattCharacteristicKt.write(this.characteristic, this.value, this.connection.gatt)) {
                    this.service.getCommandQueue().removeCommand(this.characteristic.toString(), BLECommandQeueEnum.WRITE);
                }
                return unit;
        }
    }
}
