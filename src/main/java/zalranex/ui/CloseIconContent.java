/*
 * Composable body that draws a close icon from a vector drawable, with the general_close string
 * passed along to Icon. A single shared instance exists. invoke takes the Composer and the change
 * flags and returns Unit.
 */
package zalranex.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import app.compose.ComposeJvm;
public final class CloseIconContent implements kotlin.jvm.functions.Function2 {
    public static final CloseIconContent instance = new CloseIconContent();

    public CloseIconContent() {
    }

    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl composerImpl;
        // Skips this group when nothing changed since the last composition.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            // The output of the previous composition is kept instead of being built again.
            composerImpl.skipToGroupEnd();
        } else {
            ComposeJvm.Icon(VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_baseline_close, composer, 6), StringResources_androidKt.stringResource(R.string.general_close, composer, 0), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
