package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import components.TextComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.bytes.StringResources;
import style.TextStyleConfig;
import theme.FontSize;
import theme.FontWeight;

/**
 * Shared body for the logout alert text, drawn in standard weight at the small size rather than
 * bold.
 */
public final class LogoutAlertMessage implements Function2 {
    public static final LogoutAlertMessage INSTANCE = new LogoutAlertMessage();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // Same skip rule as the buttons: low flag bits 2 and x() true.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).x()) {
            ((ComposerImpl) composer2).K();
        } else {
            // The plural project word is resolved first and inserted as the only format argument
            // of logout_alert_message.
            String stringResource = StringResources.getFormattedString(R.string.logout_alert_message, new Object[]{StringResources.getString(composer2, R.string.project_plural)}, composer2);
            
            TextComponents.Text
            (
                stringResource,
                null,
                0L,
                0L,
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
                new TextStyleConfig(FontWeight.standard, FontSize.small, null, 0, null, null, 60).toTextStyle(composer2),
                composer2,
                0,
                0,
                65534
            );
        }
        return Unit.INSTANCE;
    }
}
