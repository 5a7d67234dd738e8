/*
 * Serializer accessor that returns ChooseStyle's companion serializer unchanged.
 */
package app.recipe.ui;

import kotlinx.serialization.KSerializer;

public final class SpecCompanion {
   public final KSerializer serializer() {
      return ChooseStyle.Companion.serializer();
   }
}
