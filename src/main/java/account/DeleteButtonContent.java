/*
 * Renders a delete button labelled general_delete. Its click handler, a ToggleAction over the
 * confirm state, onDelete and enabled, is remembered in the composition and rebuilt when onDelete
 * or enabled changes.
 */
package account;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.bytes.StringResources;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

public final class DeleteButtonContent implements kotlin.jvm.functions.Function2 {
    public final MutableState state;
    public final kotlin.jvm.functions.Function1 onDelete;
    /**
     * Passed to ToggleAction as its flag; in that action's kind 0, a false value makes the
     * callback receive null.
     */
    public final boolean enabled;
    public DeleteButtonContent(MutableState $showConfirmDialog, kotlin.jvm.functions.Function1 $onConfirmDelete, boolean $enabled) {
        this.onDelete = $onConfirmDelete;
        this.enabled = $enabled;
        this.state = $showConfirmDialog;
    }
    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer p0 = (Composer) $composer;
        if ((((Number) $force).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
            ((ComposerImpl) p0).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String label = StringResources.stringResource(p0, R.string.general_delete);
        ComposerImpl $this$cache$iv = (ComposerImpl) p0;
        $this$cache$iv.startReplaceGroup(-265410999);
        kotlin.jvm.functions.Function1 onDelete = this.onDelete;
        boolean changed = $this$cache$iv.changed(onDelete);
        boolean enabled = this.enabled;
        // The non-short-circuit | makes both changed() calls run on every pass. Each call reads
        // and updates its own slot, so skipping the second would throw later slot reads out of
        // step.
        boolean invalid = changed | $this$cache$iv.changed(enabled);
        Object it$iv = $this$cache$iv.rememberedValue();
        if (invalid || it$iv == Composer.Companion.getEmpty()) {
            // The kind-0 ToggleAction constructor takes the state, the callback and the flag in
            // this order.
            it$iv = new ToggleAction(this.state, onDelete, enabled);
            $this$cache$iv.updateRememberedValue(it$iv);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
        $this$cache$iv.endReplaceGroup();
        ButtonComposable.Button(label, null, false, onClick, $this$cache$iv, 0, 6);
        return Unit.INSTANCE;
    }
}
