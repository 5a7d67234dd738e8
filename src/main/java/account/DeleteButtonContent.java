package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.b0_2;

import app.bytes.StringResources;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

public final class DeleteButtonContent implements yb.n_2 {
    public final b0_2 state;
    public final yb.k_2 onDelete;
    public final boolean enabled;
    public DeleteButtonContent(b0_2 $showConfirmDialog, yb.k_2 $onConfirmDelete, boolean $enabled) {
        this.onDelete = $onConfirmDelete;
        this.enabled = $enabled;
        this.state = $showConfirmDialog;
    }
    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer p0 = (Composer) $composer;
        // Returns early without drawing the button when the low two bits of the flags equal 2 and
        // x() holds.
        if ((((Number) $force).intValue() & 3) == 2 && ((ComposerImpl) p0).x()) {
            ((ComposerImpl) p0).K();
            return lb.A_2.a;
        }
        String label = StringResources.stringResource(p0, R.string.general_delete);
        ComposerImpl $this$cache$iv = (ComposerImpl) p0;
        $this$cache$iv.Q(-265410999);
        yb.k_2 onDelete = this.onDelete;
        // The click action is rebuilt only when onDelete or enabled changed, or the cached slot
        // holds l_2.a; otherwise the stored instance is reused.
        boolean changed = $this$cache$iv.f(onDelete);
        boolean enabled = this.enabled;
        boolean invalid = changed | $this$cache$iv.g(enabled);
        Object it$iv = $this$cache$iv.G();
        if (invalid || it$iv == androidx.compose.runtime.l_2.a) {
            // ToggleAction kind 0: a click reads the state as a string and passes it on only when
            // enabled and NumberParser accepts it.
            it$iv = new ToggleAction(this.state, onDelete, enabled);
            $this$cache$iv.a0(it$iv);
        }
        yb.a_2 onClick = (yb.a_2) it$iv;
        $this$cache$iv.p(false);
        ButtonComposable.button(label, null, false, 0L, onClick, $this$cache$iv, 0, 14);
        return lb.A_2.a;
    }
}
