package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.io.File;

/**
 * Restart lambda for the two PDF viewers. Kind 0 needs the modifier as androidx.compose.ui.Modifier, data as a
 * PdfCacheRepository and content as a String URL. Any other kind needs data as a File and content
 * as a callback; wrong types throw ClassCastException on restart.
 */
public final class DetailLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final Object data;
    public final Object content;
    public final int changed;

    public DetailLambda(androidx.compose.ui.Modifier modifier, Object data, Object content, int changed, int kind) {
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
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String url = (String) this.content;
                PdfViewerKt.PdfUrlViewer(this.modifier, (PdfCacheRepository) this.data, url, composer, flags, 0);
                return kotlin.Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                File file = (File) this.data;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.content;
                PdfViewerKt.PdfFileViewer(this.modifier, file, callback, composer, flags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
