/*
 * Event carrying a visibility flag for the password-reset success alert, with equality and hash on
 * that flag alone. It is what SendEventAction's default branch sends, with false, for case 3 or
 * any other unmatched index.
 */
package app.resetpassword.ui;

import timing.Clock;

public final class UpdateShowPasswordResetSuccessAlertEvent extends ResetPasswordEvent {
   public final boolean isVisible;

   public UpdateShowPasswordResetSuccessAlertEvent(boolean isVisible) {
      this.isVisible = isVisible;
   }

   public boolean equals(Object other) {
      // Starts true. It stays true for the same object or an equal flag, and becomes false for
      // another type or a different flag.
      boolean result = true;
      if (this != other) {
         if (other instanceof UpdateShowPasswordResetSuccessAlertEvent) {
            if (this.isVisible != ((UpdateShowPasswordResetSuccessAlertEvent)other).isVisible) {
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
      return Clock.appendField(new StringBuilder("UpdateShowPasswordResetSuccessAlert(isVisible="), this.isVisible, ")");
   }
}
