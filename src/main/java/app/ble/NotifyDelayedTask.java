/*
 * Runs on the main looper after NotifyCheckAction's 500 ms delay and removes the NOTIFY command
 * queued under deviceId. Both ids perform the same removal.
 */
package app.ble;

import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;

public final class NotifyDelayedTask implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final SmartRef1Service device;
    public final String deviceId;

    public /* synthetic */ NotifyDelayedTask(SmartRef1Service smartRef1Service, String str, int i) {
        this.$r8$classId = i;
        this.device = smartRef1Service;
        this.deviceId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        SmartRef1Service smartRef1Service = this.device;
        // The branches are identical, so the id that NotifyCheckAction passes, 0 or 1, does not
        // change the effect.
        switch (i) {
            case 0:
                // deviceId is the key; if it differs from the key used when the command was
                // queued, nothing matching is removed.
                smartRef1Service.getCommandQueue().removeCommand(this.deviceId, BLECommandQeueEnum.NOTIFY);
                break;
            default:
                smartRef1Service.getCommandQueue().removeCommand(this.deviceId, BLECommandQeueEnum.NOTIFY);
                break;
        }
    }
}
