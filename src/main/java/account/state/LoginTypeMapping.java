/*
 * Builds an int table once, at class load, with one slot per LoginType constant. Slots 0, 1 and 2
 * get case numbers 1, 2 and 3; any further slot stays 0.
 */
package account.state;

import app.navigation.destinations.LoginType;

public abstract class LoginTypeMapping {
    // Switch table for login types, indexed by ordinal.
    public static final int[] $SwitchMap$app$navigation$destinations$LoginType;

    static {
        int[] ordinals = new int[LoginType.values().length];
        // Each block first reads LoginType.google. If that field is missing at run time, the
        // NoSuchFieldError is swallowed and the slot keeps 0.
        try {
            LoginType google = LoginType.google;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoginType google = LoginType.google;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoginType google = LoginType.google;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation$destinations$LoginType = ordinals;
    }
}
