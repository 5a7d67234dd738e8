/*
 * Composable body that draws the delete-account alert title string, with its look taken from a
 * bold TextStyleConfig. DeleteAccountTextCache wraps its INSTANCE. It uses the same string
 * resource as DeleteAccountAlert, but that class sets size and font family directly.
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

public final class DeleteAccountText implements Function2 {
    public static final DeleteAccountText INSTANCE = new DeleteAccountText();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // Redraw is skipped only for change bits of 2 together with a skipping composer.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // Resolved through stringResource with the composer, so a configuration change that
            // alters the resource yields the new text on the next pass.
            String stringResource = StringResources_androidKt.stringResource(R.string.delete_account_alert_title, composer2, 0);
            
            // All arguments except the text and the provided bold style stay null or zero.
            ComposeJvm.Text
            (
                stringResource,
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
