/*
 * Holder that cannot be instantiated; its provide method always returns true.
 */
package com.jalrezo.masterapp.account.devices;

public final class DevicesFeature {
   private DevicesFeature() {
   }

   public static boolean provide() {
      return true;
   }
}
