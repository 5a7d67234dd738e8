/*
 * Resets one or two of the repository's LiveData holders to null, or restarts scanning, depending
 * on the id given at construction. postValue hands each null to the main thread, so observers see
 * it after invoke has returned. Id 2 blocks the calling thread until the rescan flags yield their
 * first value. It calls startScan only when that value is true. Every branch returns Unit.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearLiveDataAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final BluetoothRepository repository;

    public /* synthetic */ ClearLiveDataAction(BluetoothRepository bluetoothRepository, int i) {
        this.$r8$classId = i;
        this.repository = bluetoothRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 5 select a branch; any other id, including a negative one, falls through to
        // default and clears the disconnect event.
        switch (this.$r8$classId) {
            case 0:
                this.repository.getDeviceGroupData().postValue(null);
                return Unit.INSTANCE;
            case 1:
                this.repository.getConnectEventData().postValue(null);
                return Unit.INSTANCE;
            case 2:
                BluetoothRepository bluetoothRepository = this.repository;
                // The cast throws if the blocking first value is null or a non-Boolean.
                if (app.ble.coroutines.BlockingFirst.blockingFirst(bluetoothRepository.getRescanFlags()).booleanValue()) {
                    // Nothing is started when the first flag is false, so invoking this with id 2
                    // may only block and return.
                    bluetoothRepository.startScan(true, null);
                }
                return Unit.INSTANCE;
            case 3:
                BluetoothRepository bluetoothRepository2 = this.repository;
                // StopMultiScanAction schedules this case one second after it posts FALSE to both
                // holders, so observers see FALSE before the nulls arrive.
                bluetoothRepository2.getScanStateData().postValue(null);
                bluetoothRepository2.getScanStartedData().postValue(null);
                return Unit.INSTANCE;
            case 4:
                this.repository.getFirmwareStatusData().postValue(null);
                return Unit.INSTANCE;
            case 5:
                this.repository.getFirmwareUpdateData().postValue(null);
                return Unit.INSTANCE;
            default:
                this.repository.getDisconnectEventData().postValue(null);
                return Unit.INSTANCE;
        }
    }
}
