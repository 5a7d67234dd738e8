/*
 * Composable body for the logout alert message, drawn in standard weight and small size. The
 * message is a formatted string whose one argument is the plural project name. LogoutLambdas wraps
 * it as logoutAlertLambda.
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
import app.ui2.TextSize;
import app.ui2.TextWeight;

public final class LogoutAlertMessage implements Function2 {
    public static final LogoutAlertMessage INSTANCE = new LogoutAlertMessage();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // Change bits of 2 while the composer is skipping mean the message is not recomposed.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // project_plural is resolved first and passed as the only format argument of
            // logout_alert_message. Renaming the plural label therefore changes the message
            // without touching its template.
            String stringResource = StringResources_androidKt.stringResource(R.string.logout_alert_message, new Object[]{StringResources_androidKt.stringResource(R.string.project_plural, composer2, 0)}, composer2, 0);
            
            // Unlike the button labels, the style here sets a size (TextSize.small) as well as a
            // weight, with the third TextStyleConfig argument null.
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
                new TextStyleConfig(TextWeight.standard, TextSize.small, null).provide(composer2),
                composer2,
                0,
                0,
                65534
            );
        }
        return Unit.INSTANCE;
    }
}
