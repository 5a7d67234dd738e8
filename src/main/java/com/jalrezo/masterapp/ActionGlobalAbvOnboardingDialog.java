/*
 * Navigation directions for the global action that opens the onboarding dialog, carrying one int
 * argument. getArguments puts the destination into a new Bundle under the key "destination".
 * toString, equals and hashCode use only that value, so two instances with the same destination
 * compare equal.
 */
package com.jalrezo.masterapp;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class ActionGlobalAbvOnboardingDialog implements NavDirections {
   public final int destination;
   public final int actionId;

   public ActionGlobalAbvOnboardingDialog(int destination) {
      this.destination = destination;
      // The action id is the same for every instance, which is why equals and hashCode leave it
      // out.
      this.actionId = R.id.action_global_abvOnboardingDialog;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putInt("destination", this.destination);
      return bundle;
   }

   @Override
   public String toString() {
      return new StringBuilder("ActionGlobalAbvOnboardingDialog(destination=").append(this.destination).append(")").toString();
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.destination);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionGlobalAbvOnboardingDialog)) {
         return false;
      } else {
         ActionGlobalAbvOnboardingDialog dialog = (ActionGlobalAbvOnboardingDialog)other;
         return this.destination == dialog.destination;
      }
   }
}
