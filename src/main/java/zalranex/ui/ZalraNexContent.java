package zalranex.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import app.bytes.H_2;

import lb.A_2;

public final class ZalraNexContent implements yb.n_2 {
    public static final ZalraNexContent instance = new ZalraNexContent();

    public ZalraNexContent() {
    }

    /**
     * changed carries the change mask from the caller. Only its two lowest bits matter for the
     * skip test below.
     */
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl composerImpl;
        // Skips this group when nothing changed since the last composition.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.K();
        } else {
            // The title is looked up from the wort_correction string through the composer on every
            // pass that does not skip.
            TopBarTitleKt.TopBarTitle(H_2.m(composer, R.string.wort_correction), null, composer, 0);
        }

        return A_2.a;
    }
}
