package app.recipe.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.bytes.B0_2;
import app.bytes.H_2;

import kotlin.Unit;

import r0.u1_2;

import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
   /**
    * The content keeps no state, so this single instance serves every composition.
    */
   public static final CloseButtonContent instance = new CloseButtonContent();

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changed = ((Number)p2).intValue();
      // skip when nothing changed since the last composition
      if ((changed & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.x()) {
            composerImpl.K();
            return Unit.INSTANCE;
         }
      }

      // The close drawable and the general_close string are both resolved through the composer
      // before they are passed on.
      u1_2.b(B0_2.J(R.drawable.ic_baseline_close, composer, 6), H_2.m(composer, R.string.general_close), null, 0L, composer, 0, 12);
      return Unit.INSTANCE;
   }
}
