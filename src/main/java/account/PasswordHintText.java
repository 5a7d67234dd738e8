/*
 * Stateless composable body that shows the current_password_hint string as bold text. Its single
 * INSTANCE is the block wrapped by the lambda in AccountLambdas.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import app.ui2.TextWeight;

import app.compose.ComposeJvm;

import app.ui2.TextStyleConfig;

public final class PasswordHintText implements kotlin.jvm.functions.Function2 {
    public static final PasswordHintText INSTANCE = new PasswordHintText();
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Skips drawing when no change is reported and the composer allows it.
        if ((((Number) $changed).intValue() & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The text style comes from a TextStyleConfig with bold weight, resolved through the
        // composer by provide.
        ComposeJvm.Text(StringResources_androidKt.stringResource(R.string.current_password_hint, (Composer) $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(TextWeight.bold, null, null).provide((Composer) $composer), (Composer) $composer, 0, 0, 65534);
        return kotlin.Unit.INSTANCE;
    }
}
