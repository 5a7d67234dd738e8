package app.resetpassword.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.AppResources;
import kotlin.Unit;
import app.functions.Function2;
import app.bytes.StringResources;
import app.ui2.StyledTextComponents;
import app.style.TextStyleConfig;
import app.typography.FontSize;
import app.typography.FontWeight;

/**
 * Stateless singleton body that shows the error string as a bold, standard-size label.
 */
public final class ErrorTextComposable implements Function2 {
   public static final ErrorTextComposable INSTANCE = new ErrorTextComposable();

   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Skips only when the low two bits of changed equal 2 (for example 6 & 3 = 2) and the
      // composer reports that it is skipping.
      if ((((Number)changed).intValue() & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      StyledTextComponents.ClickableLabel(StringResources.stringResource(composer, AppResources.string.error), null, null, new TextStyleConfig(FontWeight.bold, FontSize.standard, null, 0, null, null, 60), 0, 0, composer, 0, 54);
      return Unit.INSTANCE;
   }
}
