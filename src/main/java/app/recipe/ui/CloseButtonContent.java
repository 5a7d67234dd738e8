/*
 * Composable content for a close button. Unless the composer allows skipping, it draws the close
 * drawable as an icon labelled with the localized close string. A single shared instance is
 * exposed so it can be wrapped once.
 */
package app.recipe.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import app.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
   public static final CloseButtonContent instance = new CloseButtonContent();

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changed = ((Number)p2).intValue();
      // skip when nothing changed since the last composition
      if ((changed & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // Reached when the low two bits of the changed flags are not 2 or when the composer is not
      // skipping, so the icon is emitted again in either case.
      ComposeJvm.Icon(VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_baseline_close, composer, 6), StringResources_androidKt.stringResource(R.string.general_close, composer, 0), null, 0L, composer, 0, 12);
      return Unit.INSTANCE;
   }
}
