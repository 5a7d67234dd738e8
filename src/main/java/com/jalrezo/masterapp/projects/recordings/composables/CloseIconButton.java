/*
 * Draws a close icon as a Compose content lambda. The single shared instance receives a composer
 * and an integer of changed flags. It either skips its group, or emits an Icon whose painter and
 * content description both come from resources.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import app.compose.ComposeJvm;
import kotlin.jvm.functions.Function2;
public final class CloseIconButton implements Function2 {
    public static final CloseIconButton INSTANCE = new CloseIconButton();

    @Override // yb.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skip when the composer reports that nothing has changed
        if ((((Number) changedObj).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Masking with 3 keeps the two lowest bits, so changed values 2 or 6 both give 2 and
            // may skip, while 0 or 3 always draw.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The painter and the string are looked up through the composer on every run that is not
        // skipped, so nothing from an earlier run is cached here.
        ComposeJvm.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_baseline_close, composer, 0), StringResources_androidKt.stringResource(R.string.general_close, composer, 0), null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
