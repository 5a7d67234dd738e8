/*
 * Draws a text button labelled with the discard-data-and-proceed string, and the button's click
 * handler is an ActionRunner built around the captured onDiscard callback. The handler is kept in
 * the composition's remembered slot, so recompositions reuse the same instance until onDiscard
 * changes.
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

public final class DiscardDataButton implements Function2 {
    public final Function0 onDiscard;

    public DiscardDataButton(Function0 onDiscard) {
        this.onDiscard = onDiscard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Returning early on the skip path means neither the string resource nor the remembered
        // slot is touched.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String label = StringResources.getString(composer, R.string.discard_data_and_proceed);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This replace group scopes the remembered slot, so it must stay paired with
        // endReplaceGroup around the remember logic. Without the pairing the slot table positions
        // would not line up between compositions.
        composerImpl.startReplaceGroup(-2048945741);
        Function0 callback = this.onDiscard;
        // Compares onDiscard with the value recorded at the previous composition and records the
        // new one. This is how a new lambda passed by the caller forces a new handler.
        boolean changed = composerImpl.changed(callback);
        Object remembered = composerImpl.rememberedValue();
        // Recreate the click handler only when the callback changed
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ActionRunner(callback, 17);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 supplier = (Function0) remembered;
        composerImpl.endReplaceGroup();
        ButtonComposable.TextButton(label, null, false, supplier, composerImpl, 0, 6);
        return Unit.INSTANCE;
    }
}
