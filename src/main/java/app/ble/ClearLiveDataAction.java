package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Repository follow-up actions selected by $r8$classId. Ids 0, 1, 4, 5 and 6 or higher each reset
 * one LiveData to null.
 */
public final class ClearLiveDataAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final BluetoothRepository repository;

    public /* synthetic */ ClearLiveDataAction(BluetoothRepository bluetoothRepository, int i) {
        this.$r8$classId = i;
        this.repository = bluetoothRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.repository.deviceGroupData.postValue(null);
                return Unit.INSTANCE;
            case 1:
                this.repository.connectEventData.postValue(null);
                return Unit.INSTANCE;
            case 2:
                BluetoothRepository bluetoothRepository = this.repository;
                // The cast throws if A_2.F yields null or a non-Boolean.
                if (((Boolean) kotlin.collections.A_2.F(bluetoothRepository.config.rescanFlags)).booleanValue()) {
                    // The scan restarts only when the flag is true. Otherwise nothing happens.
                    bluetoothRepository.startScan(true, null);
                }
                return Unit.INSTANCE;
            // Clears both scan flags together, for use after StopMultiScanAction has posted false.
            case 3:
                BluetoothRepository bluetoothRepository2 = this.repository;
                bluetoothRepository2.scanStateData.postValue(null);
                bluetoothRepository2.scanStartedData.postValue(null);
                return Unit.INSTANCE;
            case 4:
                this.repository.firmwareStatusData.postValue(null);
                return Unit.INSTANCE;
            case 5:
                this.repository.firmwareUpdateData.postValue(null);
                return Unit.INSTANCE;
            default:
                this.repository.disconnectEventData.postValue(null);
                return Unit.INSTANCE;
        }
    }
}
