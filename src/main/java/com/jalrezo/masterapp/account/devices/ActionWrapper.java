package com.jalrezo.masterapp.account.devices;

import lb.A_2;

/**
 * Invokes the wrapped action; caseIndex only decides whether a null action is tolerated.
 */
public final class ActionWrapper implements yb.a_2 {
   public final yb.a_2 action;
   public final int caseIndex;

   public ActionWrapper(yb.a_2 action, int caseIndex) {
      this.caseIndex = caseIndex;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // All cases except 5 and 7 to 12, including unknown indexes, call the action directly and
      // need it non-null.
      switch(this.caseIndex) {
         case 0:
            this.action.invoke();
            return A_2.a;
         case 1:
            this.action.invoke();
            return A_2.a;
         case 2:
            this.action.invoke();
            return A_2.a;
         case 3:
            this.action.invoke();
            return A_2.a;
         case 4:
            this.action.invoke();
            return A_2.a;
         case 5:
            // Cases 5 and 7 to 12 accept a null action and then do nothing.
            yb.a_2 action = this.action;
            if (action != null) {
               action.invoke();
            }

            return A_2.a;
         case 6:
            this.action.invoke();
            return A_2.a;
         case 7:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return A_2.a;
         case 8:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return A_2.a;
         case 9:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return A_2.a;
         case 10:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return A_2.a;
         case 11:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return A_2.a;
         case 12:
            action = this.action;
            if (action != null) {
               action.invoke();
            }

            return A_2.a;
         case 13:
            this.action.invoke();
            return A_2.a;
         case 14:
            this.action.invoke();
            return A_2.a;
         case 15:
            this.action.invoke();
            return A_2.a;
         case 16:
            this.action.invoke();
            return A_2.a;
         case 17:
            this.action.invoke();
            return A_2.a;
         default:
            this.action.invoke();
            return A_2.a;
      }
   }
}
