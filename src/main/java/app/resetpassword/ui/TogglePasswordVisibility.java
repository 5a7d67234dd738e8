/*
 * Singleton event with no data. Any instance of this class compares equal to it, the hash is a
 * fixed constant, and toString returns the bare class name.
 */
package app.resetpassword.ui;

public final class TogglePasswordVisibility extends ResetPasswordEvent {
   public static final TogglePasswordVisibility INSTANCE = new TogglePasswordVisibility();

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof TogglePasswordVisibility) {
            return true;
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      return 1282131106;
   }

   public String toString() {
      return "TogglePasswordVisibility";
   }
}
