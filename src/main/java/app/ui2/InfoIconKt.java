/*
 * Draws a small circle vector tinted with the accentSecondary color. It ignores its size argument
 * and draws at iconSize, the size ArrowDropUpIcon also uses. On restart it registers an IconLambda
 * of kind 1 that calls it again.
 */
package app.ui2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

public abstract class InfoIconKt {
    /**
     * Shared drawing size for InfoIcon and ArrowDropUpIcon; changing it resizes both.
     */
    public static final float iconSize = 7;

    /**
     * Small circle icon tinted with the secondary accent color.
     *
     * @param size     replaced by {@link #iconSize} when the icon is drawn
     * @param composer the current composer
     * @param changed  Compose change flags
     */
    public static final void InfoIcon(float size, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1416175516);
        // ORing in 6 sets bit 1, so skipping depends only on bit 0. A changed value of 0 gives 2
        // and can skip, while 1 from a restart gives 3 and redraws.
        if (((changed | 6) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_baseline_circle, composerImpl, 6);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            size = iconSize;
            androidx.compose.ui.Modifier sizedModifier = app.compose.ComposeJvm.size(modifier, size);
            long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.accentSecondary, composerImpl, 0);
            // The content description is a fixed English string, not a string resource. The tint
            // uses a native blend-mode filter on API 29 and above and a PorterDuffColorFilter
            // below that.
            androidx.compose.foundation.ImageKt.Image(icon, "Wort correction info icon", sizedModifier, null, null, 0.0F,
                    app.compose.ComposeJvm.BlendModeColorFilter(color, 5,
                    Build.VERSION.SDK_INT >= 29 ? app.compose.ComposeJvm.nativeBlendModeColorFilter(color, 5)
                    : new PorterDuffColorFilter(app.compose.ComposeJvm.toArgb(color), app.compose.ComposeJvm.toPorterDuffMode(5))), composerImpl, 48, 56);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconLambda(size, changed, 1));
        }
    }
}
