/*
 * Event carrying a visibility flag for the different-user alert. Its equality, hash and text form
 * all depend on that one flag. SendEventAction case 1 sends it with false.
 */
package app.resetpassword.ui;

import timing.Clock;

public final class UpdateShowDifferentUserAlertEvent extends ResetPasswordEvent {
   public final boolean isVisible;

   public UpdateShowDifferentUserAlertEvent(boolean isVisible) {
      this.isVisible = isVisible;
   }

   public boolean equals(Object other) {
      // Starts true and is cleared only for another type. The same type with a different flag
      // returns false early, and an equal flag keeps true.
      boolean result = true;
      if (this != other) {
         if (other instanceof UpdateShowDifferentUserAlertEvent) {
            if (this.isVisible != ((UpdateShowDifferentUserAlertEvent)other).isVisible) {
               return false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   public int hashCode() {
      return Boolean.hashCode(this.isVisible);
   }

   public String toString() {
      return Clock.appendField(new StringBuilder("UpdateShowDifferentUserAlert(isVisible="), this.isVisible, ")");
   }
}
