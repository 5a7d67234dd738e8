/*
 * Zero-argument callback that moves the held NavController up one destination and returns Unit.
 */
package app.recipe.ui;

import androidx.navigation.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
   public final int kind;
   public final NavController target;

   public ClickAction(NavController target, int kind) {

      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Every value of kind takes the same navigateUp path, including any value outside 0 and 1.
      switch(this.kind){
         case 0:
            this.target.navigateUp();
            return Unit.INSTANCE;
         case 1:
            this.target.navigateUp();
            return Unit.INSTANCE;
         default:
            this.target.navigateUp();
            return Unit.INSTANCE;
      }
   }
}
