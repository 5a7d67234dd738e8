/*
 * Composable body that shows the top bar title, using the wort_correction string. A single shared
 * instance exists. invoke receives the Composer and the change flags, skips when the composer
 * reports nothing to redo, and returns Unit.
 */
package zalranex.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
public final class ZalraNexContent implements kotlin.jvm.functions.Function2 {
    public static final ZalraNexContent instance = new ZalraNexContent();

    public ZalraNexContent() {
    }

    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl composerImpl;
        // Skips this group when nothing changed since the last composition.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The string is read through the composer, so it follows the current resource
            // configuration.
            TopBarTitleKt.TopBarTitle(StringResources_androidKt.stringResource(R.string.wort_correction, composer, 0), null, composer, 0, 2);
        }

        return Unit.INSTANCE;
    }
}
