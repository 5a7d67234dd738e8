package app.di;

import com.jalrezo.masterapp.OkAlertContent;

public abstract class DefaultRegistryHolder {
    /**
     * Built once at class initialisation and shared by all users.
     */
    public static final C0.c_2 defaultRegistry = new C0.c_2(
            OkAlertContent.INSTANCE, -128011497, false
    );
}
