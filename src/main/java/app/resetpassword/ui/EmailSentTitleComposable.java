/*
 * Stateless Compose content lambda, shared through one INSTANCE, that shows the forgot-password
 * email-sent title in bold with no size set. When the low two bits of the changed flags are 2 and
 * the composer is skipping, it jumps to the group end.
 */
package app.resetpassword.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui2.TextStyleConfig;
import app.ui2.TextWeight;
import app.compose.ComposeJvm;

public final class EmailSentTitleComposable implements Function2 {
   public static final EmailSentTitleComposable INSTANCE = new EmailSentTitleComposable();

   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // The style is resolved through the current composer on every composition. Only the weight
      // is given, and size and the third option stay null.
      ComposeJvm.Text(StringResources_androidKt.stringResource(R.string.forgot_password_email_sent_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(TextWeight.bold, null, null).provide(composer), composer, 0, 0, 65534);
      return Unit.INSTANCE;
   }
}
