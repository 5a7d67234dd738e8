/*
 * Draws a Cancel button labelled from the general_cancel string resource that runs the stored
 * callback on click, skipping the work when the composer reports nothing changed.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CancelButtonComposable implements Function2 {
    public final Function0 onClick;

    public CancelButtonComposable(Function0 supplier) {
        onClick = supplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // With flags 2, 2 & 3 is 2, so a skipping composer jumps to the group end; flags 0 or 1
        // always draw the button.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ButtonComposable.Button(StringResources_androidKt.stringResource(R.string.general_cancel, composer, 0), null, false, onClick, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
