/*
 * Runs when a SmartRef timeout expires and reports an error only if its operation is still
 * unfinished. Id 0 checks a pending factory reset, and any other id checks a zero adjustment that
 * is awaiting acknowledgment or still active. On a hit it logs an error naming the device and
 * error code, then notifies the bluetooth provider with the matching timedOut code.
 */
package app.ble;

import app.device.DeviceConnection;
import com.jalrezo.masterapp.enums.LogLevel;
import com.jalrezo.masterapp.error_codes.SmartRefErrorCodes;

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
                // If the reset is no longer pending when the task runs, nothing is logged or sent.
                if (service.getFactoryResetPending()) {
                    SmartRefErrorCodes.ResetToFactory resetError = SmartRefErrorCodes.ResetToFactory.timedOut;
                    String name = connection.getDevice().getName();
                    // For a device named Sensor this yields "Sensor, SmartRef | Reset to factory
                    // settings, error code: " followed by the timedOut code.
                    String message = name + ", SmartRef | Reset to factory settings, error code: " + resetError.getCode();
                    service.getLogRepository().log(message, LogLevel.error, "SmartRef1Service", connection.getDeviceType());
                    // The reset timeout is sent as a connect event, while the zero-adjustment
                    // timeout below is sent as a disconnect event.
                    service.getBluetoothProvider().notifyConnectEvent(connection, resetError);
                    break;
                }
                break;
            default:
                // Either flag triggers the report, so a timeout fires both while awaiting
                // acknowledgment and during an active adjustment.
                if (service.getAwaitingZeroAdjustmentAck() || service.getZeroAdjustmentActive()) {
                    SmartRefErrorCodes.ZeroAdjustment zeroError = SmartRefErrorCodes.ZeroAdjustment.timedOut;
                    String name = connection.getDevice().getName();
                    String message = name + ", SmartRef | Set Zero Adjustment, error code: " + zeroError.getCode();
                    service.getLogRepository().log(message, LogLevel.error, "SmartRef1Service", connection.getDeviceType());
                    // The same connection is passed with the ZeroAdjustment timedOut code, after
                    // the log entry.
                    service.getBluetoothProvider().notifyDisconnectEvent(connection, zeroError);
                    break;
                }
                break;
        }
    }
}
