/*
 * Returns the serializer held lazily in ChooseStyleBase, which is built on the first call only.
 */
package app.recipe.ui;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class StyleGroupCompanion {
   public final KSerializer serializer() {
      return (KSerializer)((Lazy)ChooseStyleBase.serializerLazy).getValue();
   }
}
