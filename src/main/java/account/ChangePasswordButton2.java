/*
 * Composable body that writes the change-password button label as bold text.
 * ChangePasswordButtonCache wraps its single INSTANCE in one ComposableLambdaImpl, so callers
 * reuse that lambda rather than building a new body each time.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import app.compose.ComposeJvm;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui2.TextStyleConfig;
import app.ui2.TextWeight;

public final class ChangePasswordButton2 implements Function2 {
    public static final ChangePasswordButton2 INSTANCE = new ChangePasswordButton2();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // Change bits of 2 with a skipping composer skip straight to the group end. Any other
        // value, or a composer that is not skipping, redraws the label.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // The label is looked up through the composer on every pass that is not skipped.
            String text = StringResources_androidKt.stringResource(R.string.change_password_button_title, composer2, 0);
            
            // Only the text and a style built from TextStyleConfig with bold weight are supplied;
            // the other arguments stay null or zero.
            ComposeJvm.Text
            (
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                new TextStyleConfig(TextWeight.bold, null, null).provide(composer2),
                composer2,
                0,
                0,
                65534
            );
        }
        return Unit.INSTANCE;
    }
}
