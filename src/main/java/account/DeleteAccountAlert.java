/*
 * Composable body that renders the delete-account alert title as one Text call with the size,
 * weight and font family given as direct arguments. TopBarLambdas registers it as
 * deleteAlertLambda. It skips its group when the change flags read 2 and the composer is skipping.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import app.compose.ComposeJvm;
import app.ui2.AppFonts;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.bytes.StringResources;

/**
 * Shared body for the delete-account alert title. It is drawn in the title font (17 sp, semi-bold) and has no TextStyleConfig,
 * unlike DeleteAccountText, which bolds the same string.
 */
public final class DeleteAccountAlert implements Function2 {
    public static final DeleteAccountAlert INSTANCE = new DeleteAccountAlert();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // The string comes from the app's StringResources helper, with the composer as the
            // first argument, rather than from stringResource as in DeleteAccountText.
            String stringResource = StringResources.getString(composer2, R.string.delete_account_alert_title);
            // Despite its name, this holds a FontWeight, and it is passed as Text's sixth
            // argument.
            FontWeight alignment = FontWeight.Companion.getSemiBold();
            
            // The style argument is left null here; size, weight and font family travel in their
            // own slots, so changing the look means editing these arguments rather than a
            // TextStyleConfig.
            ComposeJvm.Text
            (
                stringResource,
                null,
                0L,
                androidx.compose.ui.unit.TextUnitKt.getSp(17),
                null,
                alignment,
                AppFonts.INSTANCE.getTitle(),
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
