/*
 * Singleton composable block that draws the ic_baseline_close vector with the localized
 * general_close string, or skips its group when Compose allows. RecipeLambdas wraps it once as
 * closeLambda.
 */
package addbatch.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import app.compose.ComposeJvm;

import kotlin.jvm.functions.Function2;
public final class CloseButtonLambda implements Function2 {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the mask's low two bits equal 2 and the composer can skip. For example, a
        // mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 1 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposeJvm.Icon(VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_baseline_close, composer, 6), StringResources_androidKt.stringResource(R.string.general_close, composer, 0), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
