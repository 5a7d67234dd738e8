/*
 * Maps each BluetoothServiceDeviceControl ordinal to a case number from 1 to 6 so that switch
 * statements can branch on it. A slot left at 0 means the constant is not mapped.
 */
package app.ble;

import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceDeviceControl;

public abstract class DeviceControlSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$jalrezo$masterapp$bluetooth$services$BluetoothServiceDeviceControl;

    static {
        // Sizing by values() makes every ordinal a valid index, and any constant not listed below
        // keeps 0.
        int[] iArr = new int[BluetoothServiceDeviceControl.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError, leaves only its slot at 0, and does not stop the rest.
        try {
            iArr[BluetoothServiceDeviceControl.deviceState.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.deviceControlPoint.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.statusLed.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.standByTime.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.deviceError.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.deviceWarning.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        // For example, the slot at standByTime's ordinal holds 4 and the slot at deviceWarning's
        // ordinal holds 6.
        $SwitchMap$com$jalrezo$masterapp$bluetooth$services$BluetoothServiceDeviceControl = iArr;
    }
}
