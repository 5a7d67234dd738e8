/*
 * Maps PaywallReason ordinals to switch labels: deviceLimit to 1, archiveRestore to 2, none to 3,
 * and any other constant to 0. A constant that is missing at run time throws NoSuchFieldError,
 * which is caught, so its slot stays 0 and class setup still finishes.
 */
package app.compose;

import com.jalrezo.masterapp.iap.PaywallReason;

public abstract class PaywallReasonMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$iap$PaywallReason;

    static {
        int[] iArr = new int[PaywallReason.values().length];
        try {
            iArr[PaywallReason.deviceLimit.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PaywallReason.archiveRestore.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PaywallReason.none.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$jalrezo$masterapp$iap$PaywallReason = iArr;
    }
}
