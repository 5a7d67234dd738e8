/*
 * Composable body that draws the close icon from the ic_baseline_close drawable, with the general
 * close string as its content description. TopBarLambdas stores it as closeIconLambda.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import app.compose.ComposeJvm;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class CloseIcon implements Function2 {
    public static final CloseIcon INSTANCE = new CloseIcon();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // An unchanged input with a skipping composer leaves the icon in place and emits nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // Both the painter and the description are resolved through the composer on each pass
            // that is not skipped; the remaining Icon arguments stay null or zero.
            ComposeJvm.Icon
            (
                PainterResources_androidKt.painterResource(R.drawable.ic_baseline_close, composer2, 0),
                StringResources_androidKt.stringResource(R.string.general_close, composer2, 0),
                null,
                0L,
                composer2,
                0,
                12
            );
        }
        return Unit.INSTANCE;
    }
}
