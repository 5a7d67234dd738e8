/*
 * Composable body that writes the logout button label in bold through a provided TextStyleConfig.
 * LogoutLambdas wraps its INSTANCE as logoutButtonLambda. It skips its group when the change flags
 * read 2 and the composer is skipping.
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

public final class LogoutButton implements Function2 {
    public static final LogoutButton INSTANCE = new LogoutButton();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // The label is read through stringResource with the composer, on each pass that is not
            // skipped.
            String stringResource = StringResources_androidKt.stringResource(R.string.logout_button_title, composer2, 0);
            // Only the label and the bold style are set; every other Text argument stays null or
            // zero.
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
