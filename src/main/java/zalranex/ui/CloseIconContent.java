package zalranex.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.bytes.B0_2;
import app.bytes.H_2;

import lb.A_2;

import r0.u1_2;

public final class CloseIconContent implements yb.n_2 {
    public static final CloseIconContent instance = new CloseIconContent();

    public CloseIconContent() {
    }

    /**
     * This uses the same mask test as the title content. Whichever branch runs, the shared unit
     * value is returned.
     */
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl composerImpl;
        // Skips this group when nothing changed since the last composition.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.K();
        } else {
            // The icon comes from ic_baseline_close and is labelled by the general_close string.
            // Both are resolved through the current composer.
            u1_2.b(B0_2.J(R.drawable.ic_baseline_close, composer, 6), H_2.m(composer, R.string.general_close), null, 0L, composer, 0, 12);
        }

        return A_2.a;
    }
}
