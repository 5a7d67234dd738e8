/*
 * Serializer accessor that returns ChooseIcon's companion serializer.
 */
package app.recipe.ui;

import kotlinx.serialization.KSerializer;

public final class RecipeCompanion {
   public final KSerializer serializer() {
      return ChooseIcon.Companion.serializer();
   }
}
