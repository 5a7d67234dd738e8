/*
 * Singleton serializable subtype of ChooseStyleBase. All its instances compare equal, hash alike
 * and print as the class name, and serializer() returns a lazily built serializer of its own.
 */
package app.recipe.ui;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import com.jalrezo.masterapp.projects.recordings.composables.LazyProviderFactory;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class ChooseStyleGroup extends ChooseStyleBase {
   public static final ChooseStyleGroup INSTANCE = new ChooseStyleGroup();
   public static final Object serializerLazy4 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProviderFactory(2));

   @Override
   public final boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else {
         return var1 instanceof ChooseStyleGroup;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed value keeps hashCode consistent with equals, which treats every ChooseStyleGroup
      // as equal.
      return 37932424;
   }

   public final KSerializer serializer() {
      return (KSerializer)((Lazy)serializerLazy4).getValue();
   }

   @Override
   public final String toString() {
      return "ChooseStyleGroup";
   }
}
