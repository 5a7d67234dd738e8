/*
 * Starts a read of one characteristic on the connection's BluetoothGatt. All nine branches, ids 0
 * to 7 and the default, run the same code, so the id does not change the outcome. Every branch
 * returns Unit.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import app.device.DeviceConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadCharacteristicAction implements Function0 {
    /**
     * Read only by the switch below; any value, even one outside 0 to 7, leads to the same read.
     */
    public final /* synthetic */ int $r8$classId;
    public final DeviceConnection connection;
    /**
     * The characteristic is passed to readCharacteristic as it is, so it must belong to the gatt
     * of this connection.
     */
    public final BluetoothGattCharacteristic characteristic;

    public /* synthetic */ ReadCharacteristicAction(DeviceConnection deviceConnection, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        this.$r8$classId = i;
        this.connection = deviceConnection;
        this.characteristic = bluetoothGattCharacteristic;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Each case repeats the same null check and read, so a change to the read logic has to be
        // made in every branch.
        switch (this.$r8$classId) {
            case 0:
                // gatt is read from the connection when invoke runs, not when the action is built,
                // so a gatt that has since become null is seen here.
                BluetoothGatt bluetoothGatt = this.connection.gatt;
                // A null gatt skips the read silently: nothing is thrown and no failure is
                // reported to the caller.
                if (bluetoothGatt != null) {
                    // readCharacteristic's boolean result is ignored. The value itself arrives
                    // later through the gatt callback, not from this call.
                    bluetoothGatt.readCharacteristic(this.characteristic);
                }
                return unit;
            case 1:
                BluetoothGatt bluetoothGatt2 = this.connection.gatt;
                if (bluetoothGatt2 != null) {
                    bluetoothGatt2.readCharacteristic(this.characteristic);
                }
                return unit;
            case 2:
                BluetoothGatt bluetoothGatt3 = this.connection.gatt;
                if (bluetoothGatt3 != null) {
                    bluetoothGatt3.readCharacteristic(this.characteristic);
                }
                return unit;
            case 3:
                BluetoothGatt bluetoothGatt4 = this.connection.gatt;
                if (bluetoothGatt4 != null) {
                    bluetoothGatt4.readCharacteristic(this.characteristic);
                }
                return unit;
            case 4:
                BluetoothGatt bluetoothGatt5 = this.connection.gatt;
                if (bluetoothGatt5 != null) {
                    bluetoothGatt5.readCharacteristic(this.characteristic);
                }
                return unit;
            case 5:
                BluetoothGatt bluetoothGatt6 = this.connection.gatt;
                if (bluetoothGatt6 != null) {
                    bluetoothGatt6.readCharacteristic(this.characteristic);
                }
                return unit;
            case 6:
                BluetoothGatt bluetoothGatt7 = this.connection.gatt;
                if (bluetoothGatt7 != null) {
                    bluetoothGatt7.readCharacteristic(this.characteristic);
                }
                return unit;
            case 7:
                BluetoothGatt bluetoothGatt8 = this.connection.gatt;
                if (bluetoothGatt8 != null) {
                    bluetoothGatt8.readCharacteristic(this.characteristic);
                }
                return unit;
            // Ids above 7, and negative ids, land here and behave like every other case.
            default:
                BluetoothGatt bluetoothGatt9 = this.connection.gatt;
                if (bluetoothGatt9 != null) {
                    bluetoothGatt9.readCharacteristic(this.characteristic);
                }
                return unit;
        }
    }
}
