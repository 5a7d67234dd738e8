package com.jalrezo.masterapp.account.devices;

// Key holder for a lazily class-keyed binding.
public final class DeviceKeysHolderB {
   static DevicesViewModel keepFieldType;
   /**
    * Same key string as DeviceKeysHolder; change both together.
    */
   public static String lazyClassKeyName = "com.jalrezo.masterapp.account.devices.y";
}
