/*
 * Navigation directions for the global action that opens the account dialog, carrying two boolean
 * flags. getArguments copies both flags into a new Bundle under the keys "isLoggedIn" and
 * "hasTooManyDevices". toString, equals and hashCode use the same two flags and ignore the fixed
 * action id.
 */
package com.jalrezo.masterapp;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class ActionGlobalAccountDialog implements NavDirections {
   public final boolean isLoggedIn;
   public final boolean hasTooManyDevices;
   public final int actionId;

   public ActionGlobalAccountDialog(boolean isLoggedIn, boolean hasTooManyDevices) {
      this.isLoggedIn = isLoggedIn;
      this.hasTooManyDevices = hasTooManyDevices;
      this.actionId = R.id.action_global_accountDialog;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public Bundle getArguments() {
      // A new Bundle is built on every call, so each caller gets its own copy of the arguments.
      Bundle bundle = new Bundle();
      bundle.putBoolean("isLoggedIn", this.isLoggedIn);
      bundle.putBoolean("hasTooManyDevices", this.hasTooManyDevices);
      return bundle;
   }

   @Override
   public String toString() {
      return new StringBuilder("ActionGlobalAccountDialog(isLoggedIn=").append(this.isLoggedIn)
              .append(", hasTooManyDevices=").append(this.hasTooManyDevices).append(")").toString();
   }

   @Override
   public int hashCode() {
      // The hash is 31 times the first flag's hash plus the second's, so swapped flags give
      // different values: with 1231 for true and 1237 for false, true/false gives 39398 while
      // false/true gives 39578.
      return Boolean.hashCode(this.isLoggedIn) * 31 + Boolean.hashCode(this.hasTooManyDevices);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionGlobalAccountDialog)) {
         return false;
      } else {
         ActionGlobalAccountDialog dialog = (ActionGlobalAccountDialog)other;
         if (this.isLoggedIn != dialog.isLoggedIn) {
            return false;
         } else {
            return this.hasTooManyDevices == dialog.hasTooManyDevices;
         }
      }
   }
}
