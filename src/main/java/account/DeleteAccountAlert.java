package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import components.TextComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.bytes.StringResources;
import text.TextAlignment;

/**
 * Shared body for the delete-account alert title. It is centered and has no TextStyleConfig,
 * unlike DeleteAccountText, which bolds the same string.
 */
public final class DeleteAccountAlert implements Function2 {
    public static final DeleteAccountAlert INSTANCE = new DeleteAccountAlert();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // Low flag bits 2 with x() true call K() and draw nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).x()) {
            ((ComposerImpl) composer2).K();
        } else {
            String stringResource = StringResources.getString(composer2, R.string.delete_account_alert_title);
            TextAlignment alignment = TextAlignment.Center;
            
            TextComponents.Text
            (
                stringResource,
                null,
                0L,
                j4.b_2.a,
                alignment,
                k4.a_2.a,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer2,
                1772544,
                0,
                130966
            );
        }
        return Unit.INSTANCE;
    }
}
