/*
 * Replays a PdfViewerKt.CoilImage call with the stored image, memory cache key, width, height and
 * flags, setting bit 0 on the flags to force the call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageLambda implements kotlin.jvm.functions.Function2 {
    public final coil3.Image request;
    public final coil3.memory.MemoryCache.Key memoryCache;
    public final int width;
    public final int height;
    public final int changed;

    public ImageLambda(coil3.Image request, coil3.memory.MemoryCache.Key memoryCache, int width, int height, int changed) {
        this.request = request;
        this.memoryCache = memoryCache;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The changed argument is only unboxed, which throws if it is null or not an Integer; its
        // value is unused.
        PdfViewerKt.CoilImage(this.request, this.memoryCache, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
