/*
 * Draws a button with the general_cancel text. Its click handler, an ActionRunner over onCancel,
 * is cached in the composer so that unchanged recompositions reuse one instance.
 */
package account;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bytes.StringResources;
import app.callbacks.ActionRunner;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

public final class CancelButtonContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onCancel;
    public CancelButtonContent(kotlin.jvm.functions.Function0 $onCancel) { this.onCancel = $onCancel; }
    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer p0 = (Composer) $composer;
        // Mask 3 keeps the two low flag bits; a value of 2 there, with skipping enabled, means the
        // earlier output can be kept untouched.
        if ((((Number) $force).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
            ((ComposerImpl) p0).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String label = StringResources.stringResource(p0, R.string.general_cancel);
        ComposerImpl $this$cache$iv = (ComposerImpl) p0;
        // startReplaceGroup and endReplaceGroup must stay paired around the cache so that the slot
        // read below belongs to this group.
        $this$cache$iv.startReplaceGroup(-265404483);
        kotlin.jvm.functions.Function0 onCancel = this.onCancel;
        boolean invalid = $this$cache$iv.changed(onCancel);
        Object it$iv = $this$cache$iv.rememberedValue();
        // Rebuilds the handler when onCancel changed or the slot is empty, then stores it for
        // later passes.
        if (invalid || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new ActionRunner(onCancel, 11);
            $this$cache$iv.updateRememberedValue(it$iv);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
        $this$cache$iv.endReplaceGroup();
        ButtonComposable.Button(label, null, false, onClick, $this$cache$iv, 0, 6);
        return Unit.INSTANCE;
    }
}
