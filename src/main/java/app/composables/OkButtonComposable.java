/*
 * Draws an OK button, labelled from the general_alert_ok_btn resource, whose click runs the stored
 * click callback and then the dismiss callback. The combined action is cached in the composer, so
 * its identity stays stable while both callbacks stay the same.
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

public final class OkButtonComposable implements Function2 {
    public final Function0 onClick;
    public final Function0 onDismiss;

    public OkButtonComposable(Function0 supplier, Function0 dismiss) {
        this.onClick = supplier;
        this.onDismiss = dismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String text = StringResources_androidKt.stringResource(R.string.general_alert_ok_btn, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Opens a replace group under a fixed key, which the endReplaceGroup below must close
            // before the button is emitted.
            composerImpl.startReplaceGroup(117668594);
            Function0 supplier = this.onClick;
            boolean clickChanged = composerImpl.changed(supplier);
            Function0 dismiss = this.onDismiss;
            // The bitwise | makes both changed calls run on every pass; with || the second would
            // be skipped whenever the first reports a change.
            boolean changed = clickChanged | composerImpl.changed(dismiss);
            Object remembered = composerImpl.rememberedValue();
            // the combined action is remembered until either callback changes
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Id 0 runs onClick first, then onDismiss.
                remembered = new SequentialAction(supplier, dismiss, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 action = (Function0) remembered;
            composerImpl.endReplaceGroup();
            ButtonComposable.Button(text, null, false, action, composerImpl, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
