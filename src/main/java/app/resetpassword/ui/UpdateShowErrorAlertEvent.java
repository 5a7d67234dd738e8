/*
 * Event carrying a visibility flag for the error alert, with equality and hash based on that flag
 * alone. SendEventAction case 2 sends it with false.
 */
package app.resetpassword.ui;

import timing.Clock;

public final class UpdateShowErrorAlertEvent extends ResetPasswordEvent {
   public final boolean isVisible;

   public UpdateShowErrorAlertEvent(boolean isVisible) {
      this.isVisible = isVisible;
   }

   public boolean equals(Object other) {
      // Starts true. A different type clears it, a different flag returns false early, and an
      // equal flag leaves it true.
      boolean result = true;
      if (this != other) {
         if (other instanceof UpdateShowErrorAlertEvent) {
            if (this.isVisible != ((UpdateShowErrorAlertEvent)other).isVisible) {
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
      return Clock.appendField(new StringBuilder("UpdateShowErrorAlert(isVisible="), this.isVisible, ")");
   }
}
