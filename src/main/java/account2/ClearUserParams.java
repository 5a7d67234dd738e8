/*
 * Immutable holder for one flag saying whether the current user ID is to be cleared. equals,
 * hashCode and toString depend only on that flag, so any two instances with the same flag are
 * equal and interchangeable as map keys.
 */
package account2;

public final class ClearUserParams {
   public final boolean clearCurrentUserID;

   public ClearUserParams(boolean clearCurrentUserID) {
      this.clearCurrentUserID = clearCurrentUserID;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof ClearUserParams)) {
         return false;
      } else {
         ClearUserParams params = (ClearUserParams)obj;
         if(this.clearCurrentUserID != params.clearCurrentUserID) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.clearCurrentUserID);
   }

   public String toString() {
      return "Params(clearCurrentUserID=" + this.clearCurrentUserID + ")";
   }
}
