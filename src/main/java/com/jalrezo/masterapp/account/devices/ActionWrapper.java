/*
 * Function0 adapter that runs a wrapped action and returns Unit, with caseIndex choosing the
 * switch branch. Every branch calls the same action, and the branches differ only in null
 * handling. Indices 5 and 7 through 12 skip the call when the action is null. All other indices,
 * including any value outside 0 to 17, call it directly and throw a NullPointerException on a null
 * action.
 */
package com.jalrezo.masterapp.account.devices;



public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function0 action;
   public final int caseIndex;

   /**
    * Both arguments are stored without checks, so a null action is accepted here and fails only
    * later, when invoke reaches a branch that calls it directly.
    */
   public ActionWrapper(kotlin.jvm.functions.Function0 action, int caseIndex) {
      this.caseIndex = caseIndex;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
         case 0:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 1:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 2:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 3:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 4:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 5:
            // For example, new ActionWrapper(null, 5).invoke() returns Unit and does nothing,
            // while the same call with index 4 throws.
            kotlin.jvm.functions.Function0 action = this.action;
            if (action != null) {
               action.invoke();
            }

            return kotlin.Unit.INSTANCE;
         case 6:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 7:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return kotlin.Unit.INSTANCE;
         case 8:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return kotlin.Unit.INSTANCE;
         case 9:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return kotlin.Unit.INSTANCE;
         case 10:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return kotlin.Unit.INSTANCE;
         case 11:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return kotlin.Unit.INSTANCE;
         case 12:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return kotlin.Unit.INSTANCE;
         case 13:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 14:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 15:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 16:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         case 17:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
         // Negative indices and any value above 17 land here and behave like the unchecked
         // branches.
         default:
            this.action.invoke();
            return kotlin.Unit.INSTANCE;
      }
   }
}
