/*
 * Gives switch statements case numbers 1 to 3 for ED1, ED2 and SMARTREF1. Any other DeviceType,
 * such as ISPINDEL, reads as 0.
 */
package app.ble;

import com.jalrezo.masterapp.enums.DeviceType;

public abstract class DeviceTypeSwitchMapMini {
    public static final /* synthetic */ int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

    static {
        int[] iArr = new int[DeviceType.values().length];
        // Each try catches NoSuchFieldError for one constant only, so the remaining slots are
        // still filled.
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
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = iArr;
    }
}
