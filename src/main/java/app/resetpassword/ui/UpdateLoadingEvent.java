/*
 * Event carrying a loading flag, with value equality on that flag. Two events built with the same
 * flag compare equal and hash alike.
 */
package app.resetpassword.ui;

import timing.Clock;

public final class UpdateLoadingEvent extends ResetPasswordEvent {
   public final boolean isLoading;

   public UpdateLoadingEvent(boolean isLoading) {
      this.isLoading = isLoading;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof UpdateLoadingEvent) {
            // Any instance of this class with the same flag is equal, even when it is a distinct
            // object.
            return this.isLoading == ((UpdateLoadingEvent)other).isLoading;
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Agrees with equals: true and false give different hashes, and equal flags give the same
      // hash.
      return Boolean.hashCode(this.isLoading);
   }

   public String toString() {
      return Clock.appendField(new StringBuilder("UpdateLoading(isLoading="), this.isLoading, ")");
   }
}
