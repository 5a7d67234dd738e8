package app.ble;

import app.device.DeviceConnection;
import app.repository.LogBuffer;
import app.util.StringHelper;
import com.jalrezo.masterapp.enums.LogLevel;
import com.jalrezo.masterapp.error_codes.SmartRefErrorCodes;

/**
 * Runs one of two timeout checks, chosen by $r8$classId: 0 checks reset to factory settings, any
 * other value checks zero adjustment.
 */
public final class TimeoutTask implements Runnable {

    public final /* synthetic */ int $r8$classId;
    public final SmartRef1Service service;
    public final DeviceConnection connection;

    public /* synthetic */ TimeoutTask(SmartRef1Service service, DeviceConnection connection, int i) {
        this.$r8$classId = i;
        this.service = service;
        this.connection = connection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        SmartRef1Service service = this.service;
        DeviceConnection connection = this.connection;
        switch (i) {
            case 0:
                // The timeout is reported only while the flag is still set. If the operation has
                // already been cleared, the task does nothing.
                if (service.isResetToFactoryActive) {
                    SmartRefErrorCodes.ResetToFactory resetError = SmartRefErrorCodes.ResetToFactory.timedOut;
                    String name = connection.device.getName();
                    String message = StringHelper.buildMessage(resetError.getValue(), name, ", SmartRef | Reset to factory settings, error code: ");
                    ((LogBuffer) service.logger).log(message, LogLevel.error, "SmartRef1Service", connection.address);
                    service.bluetoothProvider.onResetToFactoryError(connection, resetError);
                    break;
                }
                break;
            default:
                // Either the started or the active flag is enough to report the timeout.
                if (service.isZeroAdjustmentStarted || service.isZeroAdjustmentActive) {
                    SmartRefErrorCodes.ZeroAdjustment zeroError = SmartRefErrorCodes.ZeroAdjustment.timedOut;
                    String name = connection.device.getName();
                    String message = StringHelper.buildMessage(zeroError.getValue(), name, ", SmartRef | Set Zero Adjustment, error code: ");
                    ((LogBuffer) service.logger).log(message, LogLevel.error, "SmartRef1Service", connection.address);
                    service.bluetoothProvider.onZeroAdjustmentError(connection, zeroError);
                    break;
                }
                break;
        }
    }
}
