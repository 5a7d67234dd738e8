/*
 * Composable body that draws the more-options icon from the ic_baseline_more_vert drawable, with
 * more_options_button_title as its content description. TopBarLambdas stores it as
 * moreOptionsLambda.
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

public final class MoreOptionsIcon implements Function2 {
    public static final MoreOptionsIcon INSTANCE = new MoreOptionsIcon();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        // With change bits of 2 and a skipping composer, the icon group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            // The painter and the description are both resolved through the composer; the
            // remaining Icon arguments stay null or zero.
            ComposeJvm.Icon
            (
                PainterResources_androidKt.painterResource(R.drawable.ic_baseline_more_vert, composer2, 0),
                StringResources_androidKt.stringResource(R.string.more_options_button_title, composer2, 0),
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
