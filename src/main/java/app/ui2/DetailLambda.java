package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u0_2;

import java.io.File;

/**
 * Restart lambda for the two PDF viewers. Kind 0 needs the modifier as H0.o_2, data as a
 * PdfCacheRepository and content as a String URL. Any other kind needs data as a File and content
 * as a callback; wrong types throw ClassCastException on restart.
 */
public final class DetailLambda implements yb.n_2 {
    public final int kind;
    public final H0.r_2 modifier;
    public final Object data;
    public final Object content;
    public final int changed;

    public DetailLambda(H0.r_2 modifier, Object data, Object content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0:
                int flags = u0_2.updateChangedFlags(this.changed | 1);
                String url = (String) this.content;
                PdfViewerKt.PdfUrlViewer((H0.o_2) this.modifier, (PdfCacheRepository) this.data, url, composer, flags);
                return lb.A_2.a;
            default:
                int flags2 = u0_2.updateChangedFlags(this.changed | 1);
                File file = (File) this.data;
                yb.k_2 callback = (yb.k_2) this.content;
                PdfViewerKt.PdfFileViewer(this.modifier, file, callback, composer, flags2);
                return lb.A_2.a;
        }
    }
}
