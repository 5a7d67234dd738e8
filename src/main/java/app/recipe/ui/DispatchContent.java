/*
 * Restart callback for the recipe-form sections. It keeps the view model, the caller's changed
 * flags and an index. On invoke it runs the RecipeFormKt section chosen by the index again, with
 * the same view model and the given composer. One class serves seven sections, so the index alone
 * decides which section is redrawn.
 */
package app.recipe.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
   public final int index;
   public final AddRecipeViewModel viewModel;
   public final int changedFlags;

   public DispatchContent(AddRecipeViewModel viewModel, int changedFlags, int index) {

      this.index = index;
      this.viewModel = viewModel;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      ((Number)var2).intValue();
      int flags;
      // Indices 0 to 5 map to fixed sections. Any other value, negative or larger, falls through
      // to StyleSpecificInputs.
      switch(this.index){
         case 0:
            // Each branch sets the lowest bit of the saved flags and normalizes them through
            // updateChangedFlags before the call. For example, saved flags of 6 become 7 before
            // they are normalized.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RecipeFormKt.ExtractValueInputs(this.viewModel, composer, flags);
            return Unit.INSTANCE;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RecipeFormKt.BasicInputs(this.viewModel, composer, flags);
            return Unit.INSTANCE;
         case 2:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RecipeFormKt.GravityAndFermentationInputs(this.viewModel, composer, flags);
            return Unit.INSTANCE;
         case 3:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RecipeFormKt.GravityInputs(this.viewModel, composer, flags);
            return Unit.INSTANCE;
         case 4:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RecipeFormKt.RecipeLinkAndNotes(this.viewModel, composer, flags);
            return Unit.INSTANCE;
         case 5:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RecipeFormKt.AbvAndBitternessInputs(this.viewModel, composer, flags);
            return Unit.INSTANCE;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RecipeFormKt.StyleSpecificInputs(this.viewModel, composer, flags);
            return Unit.INSTANCE;
      }
   }
}
