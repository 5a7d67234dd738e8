/*
 * Stateless Compose content lambda, shared through one INSTANCE, that shows the short error string
 * as a clickable label in bold at standard size. When the low two bits of the changed flags are 2
 * and the composer is skipping, it skips ahead.
 */
package app.resetpassword.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui2.StyledTextComponents;
import app.ui2.TextStyleConfig;
import app.ui2.TextSize;
import app.ui2.TextWeight;

public final class ErrorTextComposable implements Function2 {
   public static final ErrorTextComposable INSTANCE = new ErrorTextComposable();

   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // Differs from the error message block only in the string and in using bold weight at
      // standard size.
      StyledTextComponents.ClickableLabel(StringResources_androidKt.stringResource(R.string.error, composer, 0), null, null, new TextStyleConfig(TextWeight.bold, TextSize.standard, null), 0, 0, composer, 0, 54);
      return Unit.INSTANCE;
   }
}
