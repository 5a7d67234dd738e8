package app.resetpassword.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.AppResources;
import kotlin.Unit;
import app.functions.Function2;
import app.bytes.StringResources;
import app.style.TextStyleConfig;
import app.typography.FontWeight;
import app.material.TextComponents;

/**
 * Singleton body that renders the email-sent title in bold. The text style is resolved against the
 * current composer.
 */
public final class EmailSentTitleComposable implements Function2 {
   public static final EmailSentTitleComposable INSTANCE = new EmailSentTitleComposable();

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

      TextComponents.Text(StringResources.stringResource(composer, AppResources.string.forgot_password_email_sent_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(FontWeight.bold, null, null, 0, null, null, 62).resolve(composer), composer, 0, 0, 65534);
      return Unit.INSTANCE;
   }
}
