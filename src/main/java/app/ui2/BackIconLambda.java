/*
 * Singleton composable body that draws the back-arrow icon, using the back string resource as its
 * content description; NavLambdas.BackContent wraps it.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

public final class BackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl composerImpl;
        // Skips only when the low two change bits equal 2 and the composer is skipping. The cast
        // to ComposerImpl runs only after the first test passes.
        if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            app.compose.ComposeJvm.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_baseline_arrow_back, composer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0,
                    12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
