package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bytes.StringResources;
import app.callbacks.ActionRunner;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

public final class CancelButtonContent implements yb.n_2 {
    public final yb.a_2 onCancel;
    public CancelButtonContent(yb.a_2 $onCancel) { this.onCancel = $onCancel; }
    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer p0 = (Composer) $composer;
        // Returns early without drawing the button when the low two bits of the flags equal 2 and
        // x() holds.
        if ((((Number) $force).intValue() & 3) == 2 && ((ComposerImpl) p0).x()) {
            ((ComposerImpl) p0).K();
            return lb.A_2.a;
        }
        String label = StringResources.stringResource(p0, R.string.general_cancel);
        ComposerImpl $this$cache$iv = (ComposerImpl) p0;
        $this$cache$iv.Q(-265404483);
        yb.a_2 onCancel = this.onCancel;
        // The ActionRunner is recreated only when onCancel changed or the slot holds l_2.a; later
        // clicks otherwise reuse the cached one.
        boolean invalid = $this$cache$iv.f(onCancel);
        Object it$iv = $this$cache$iv.G();
        if (invalid || it$iv == androidx.compose.runtime.l_2.a) {
            it$iv = new ActionRunner(onCancel, 11);
            $this$cache$iv.a0(it$iv);
        }
        yb.a_2 onClick = (yb.a_2) it$iv;
        $this$cache$iv.p(false);
        ButtonComposable.button(label, null, false, 0L, onClick, $this$cache$iv, 0, 14);
        return lb.A_2.a;
    }
}
