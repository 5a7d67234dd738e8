package com.jalrezo.masterapp.account.devices;

// Key holder for a lazily class-keyed binding.
public final class DeviceKeysHolder {
   static DevicesViewModel keepFieldType;
   /**
    * The key class name is kept as a string, so that class need not load.
    */
   public static String lazyClassKeyName = "com.jalrezo.masterapp.account.devices.y";
}
