/*
 * Stops a running BLE scan and publishes the resulting state. With permissions, it stops the
 * scanner if one exists and posts FALSE for scan state and scan started. It also republishes the
 * connected devices and clears both scan flags one second later. In every case it posts a pair:
 * whether any devices were found, and the inverse of enable.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.util.Log;
import scheduling.CoroutineDelay;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopMultiScanAction implements Function0 {
    public final BluetoothRepository repository;
    public final boolean enable;

    public StopMultiScanAction(BluetoothRepository bluetoothRepository, boolean z) {
        this.repository = bluetoothRepository;
        this.enable = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Log.v("BluetoothRepository", "Stop multiScan after 5 seconds");
        // The inverse of enable becomes the second element of the posted pair.
        boolean z = !this.enable;
        BluetoothRepository bluetoothRepository = this.repository;
        // If permissions are missing, the scanner is not stopped and no scan state is posted, but
        // the pair below is still published.
        if (bluetoothRepository.ensurePermissions()) {
            BluetoothAdapter bluetoothAdapter = bluetoothRepository.getBluetoothAdapter();
            if (bluetoothAdapter != null) {
                BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    // The callback passed must be the one the scan was started with.
                    bluetoothLeScanner.stopScan(bluetoothRepository.getScanCallback());
                }
            }
            bluetoothRepository.getScanStateData().postValue(Boolean.FALSE);
            bluetoothRepository.getScanStartedData().postValue(Boolean.FALSE);
            bluetoothRepository.getConnectedDevicesData().postValue(bluetoothRepository.getConnectedDevices());
            // After 1000 ms, ClearLiveDataAction id 2 nulls the scan state and scan started
            // holders that were just set to FALSE.
            CoroutineDelay.launchAfter(bluetoothRepository.getScope(), 1000L, new ClearLiveDataAction(bluetoothRepository, 3));
        }
        // For example, 2 devices found with enable true posts (true, false); no devices with
        // enable false posts (false, true).
        bluetoothRepository.getScanInProgressData().postValue(new Pair(Boolean.valueOf(!bluetoothRepository.getFoundDevices().isEmpty()), Boolean.valueOf(z)));
        return Unit.INSTANCE;
    }
}
