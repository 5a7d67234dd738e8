/*
 * Stateless composable content, shared as one INSTANCE, that draws a small cross icon tinted with
 * the top bar's secondary button colour and labelled with the general close string.
 */
package app.compose;

import com.jalrezo.masterapp.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import app.compose.ComposeJvm;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the low two flag bits equal 2 while the composer is skipping: flags 6 give
        // 6 & 3 = 2 and may skip, while flags 1 give 1 and draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposeJvm.Icon(PainterResources_androidKt.painterResource(R.drawable.icv_cross_small, composer, 0), StringResources_androidKt.stringResource(R.string.general_close, composer, 0), null, ColorResources_androidKt.colorResource(R.color.topNavigationBarSecondaryButtonColor, composer, 0), composer, 0, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
