package com.jalrezo.masterapp.account.devices;

public abstract class DeviceStateKeys {
   public static final C0.c_2 stateKey;

   static {
      StateKeyContent content = StateKeyContent.INSTANCE;
      // Built once at class load and shared by every use.
      stateKey = new C0.c_2(content, 1315150640, false);
   }
}
