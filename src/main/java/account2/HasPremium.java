/*
 * Immutable value saying whether the user has premium. equals, hashCode and toString depend only
 * on isPremium, so any two instances with the same flag compare equal.
 */
package account2;

public final class HasPremium {
   public final boolean isPremium;

   public HasPremium(boolean isPremium) {
      this.isPremium = isPremium;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof HasPremium)) {
         return false;
      } else {
         HasPremium other = (HasPremium)obj;
         if(this.isPremium != other.isPremium) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.isPremium);
   }

   public String toString() {
      return "HasPremium(isPremium=" + this.isPremium + ")";
   }
}
