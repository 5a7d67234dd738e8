/*
 * Draws a text button labelled with the keep-data-and-logout string, and the button's click
 * handler is an ActionRunner built around the captured onLogout callback. The handler lives in a
 * remembered slot inside its own replace group, so recompositions reuse it until onLogout is a
 * different object.
 */
package app.account.ui;

import app.bytes.StringResources;

import com.jalrezo.masterapp.R;

import app.callbacks.ActionRunner;

import app.ui2.ButtonComposable;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class KeepDataLogoutButton implements Function2 {
    public final Function0 onLogout;

    public KeepDataLogoutButton(Function0 onLogout) {
        this.onLogout = onLogout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flags' low bits are 2 and the composer is skipping, the method returns before
        // reading the label or touching the remembered slot.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String label = StringResources.getString(composer, R.string.keep_data_and_logout);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group must be closed by endReplaceGroup before TextButton runs, so that the
        // remembered slot stays at a fixed position in the slot table.
        composerImpl.startReplaceGroup(-2048950449);
        Function0 callback = this.onLogout;
        // Returns true when onLogout differs from the value recorded last time. It also records
        // the current value for the next comparison.
        boolean changed = composerImpl.changed(callback);
        Object remembered = composerImpl.rememberedValue();
        // Recreate the click handler only when the callback changed
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ActionRunner(callback, 16);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 supplier = (Function0) remembered;
        composerImpl.endReplaceGroup();
        ButtonComposable.TextButton(label, null, false, supplier, composerImpl, 0, 6);
        return Unit.INSTANCE;
    }
}
