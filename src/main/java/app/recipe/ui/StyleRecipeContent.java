/*
 * Restart callback for RecipeScreen. It captures every argument of an earlier call and, when
 * invoked with a composer, calls RecipeScreen again with the same values. Its flags come from the
 * saved changed value, not from the passed int.
 */
package app.recipe.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Style;

import java.util.UUID;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class StyleRecipeContent implements Function2 {
   public final UUID recipeId;
   public final String name;
   public final Style style;
   public final AddRecipeViewModel viewModel;
   public final Function0 onSelect;
   public final Function0 onDismiss;
   public final Function1 onUpdate;
   public final int changed;

   public StyleRecipeContent(UUID recipeId, String name, Style style, AddRecipeViewModel viewModel, Function0 onSelect, Function0 onDismiss, Function1 onUpdate, int changed) {

      this.recipeId = recipeId;
      this.name = name;
      this.style = style;
      this.viewModel = viewModel;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.onUpdate = onUpdate;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      ((Integer)var2).intValue();
      // As in DispatchContent, the lowest bit is set before updateChangedFlags; for example, a
      // saved value of 4 becomes 5 before it is normalized.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // The callbacks are passed by reference, so the restarted screen gets the same onSelect,
      // onDismiss and onUpdate objects as the first call.
      RecipeFormKt.RecipeScreen(this.recipeId, this.name, this.style, this.viewModel, this.onSelect, this.onDismiss, this.onUpdate, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
