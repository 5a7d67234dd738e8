/*
 * Maps each DeviceType ordinal to a case number for switch statements. Seven constants get 1 to 7,
 * and any other ordinal stays 0.
 */
package app.ble;

import com.jalrezo.masterapp.enums.DeviceType;

public abstract class DeviceTypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

    static {
        // The array length equals the number of constants, so any ordinal indexes safely.
        int[] iArr = new int[DeviceType.values().length];
        // A separate try per constant means that a constant absent at run time leaves only its own
        // slot at 0.
        try {
            iArr[DeviceType.ED1.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeviceType.ED2.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DeviceType.SMARTREF1.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DeviceType.TILT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DeviceType.RAPTPILL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[DeviceType.ISPINDEL.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            // NONE gets 7, which keeps it apart from the 0 of an unmapped constant.
            iArr[DeviceType.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = iArr;
    }
}
