/*
 * Draws a fixed-size up-arrow image tinted with the fontBody color. The size argument is
 * overwritten with InfoIconKt.iconSize before drawing, so this icon and InfoIcon always share one
 * size. After drawing, it registers an IconLambda of kind 0 with the recompose scope, which calls
 * this method again with the stored size and flags.
 */
package app.ui2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

public abstract class ArrowDropUpIconKt {
    /**
     * Arrow drop up icon tinted with the body font color.
     *
     * @param size     replaced by {@link InfoIconKt#iconSize} when the icon is drawn
     * @param composer the current composer
     * @param changed  Compose change flags
     */
    public static final void ArrowDropUpIcon(float size, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(910747689);
        // ORing in 6 always sets bit 1, so the test depends only on bit 0. A changed value of 0
        // gives 6 & 3 = 2 and may skip, while 1 gives 7 & 3 = 3 and always draws.
        if (((changed | 6) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            size = InfoIconKt.iconSize;
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.icv_arrrow_drop_up, composerImpl, 0);
            long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.fontBody, composerImpl, 0);
            // On API 29 and above the tint wraps a native blend-mode filter. Below that it falls
            // back to a PorterDuffColorFilter built from the ARGB value and blend mode 5.
            androidx.compose.ui.graphics.BlendModeColorFilter colorFilter = app.compose.ComposeJvm.BlendModeColorFilter(color, 5,
                    Build.VERSION.SDK_INT >= 29 ? app.compose.ComposeJvm.nativeBlendModeColorFilter(color, 5)
                    : new PorterDuffColorFilter(app.compose.ComposeJvm.toArgb(color), app.compose.ComposeJvm.toPorterDuffMode(5)));
            androidx.compose.foundation.ImageKt.Image(painter, "", app.compose.ComposeJvm.size(androidx.compose.ui.Modifier.Companion, size), null, null, 0.0F, colorFilter, composerImpl, 48, 56);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconLambda(size, changed, 0));
        }
    }
}
