/*
 * Immutable wrapper around a list of registered devices, stored as passed. equals, hashCode and
 * toString delegate to the list, so two instances are equal when their lists hold equal elements
 * in the same order. The list must be non-null, because equals and hashCode call it directly.
 */
package account2;

import java.util.ArrayList;

public final class DevicesData {
   public final ArrayList registeredDevices;

   public DevicesData(ArrayList registeredDevices) {
      this.registeredDevices = registeredDevices;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DevicesData)) {
         return false;
      } else {
         DevicesData devicesData = (DevicesData)other;
         if(!this.registeredDevices.equals(devicesData.registeredDevices)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return this.registeredDevices.hashCode();
   }

   public String toString() {
      return "DevicesData(registeredDevices=" + this.registeredDevices + ")";
   }
}
