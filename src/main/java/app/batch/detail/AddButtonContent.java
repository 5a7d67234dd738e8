/*
 * Draws a tinted add icon, 30 in size, that works as a button, but only while the collection in
 * itemsState is non-null and non-empty. Compose calls invoke with a composer and a change mask.
 * The click handler is a BatchDetailActionLambda for the fragment with variant 4, and it is kept
 * in the composer's remembered slot between recompositions. The icon colour comes from the
 * topNavigationBarButton colour resource.
 */
package app.batch.detail;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import java.util.Collection;

public final class AddButtonContent implements Function2 {
    public final BatchDetailFragment fragment;
    public final MutableState itemsState;

    public AddButtonContent(MutableState itemsState, BatchDetailFragment fragment) {
        this.itemsState = itemsState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The whole body is skipped when the low two bits of the change mask equal 2 and the
        // composer reports it is skipping. For example, a mask of 6 (binary 110) has low bits 2
        // and is skipped, while a mask of 7 is always drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Reading itemsState during composition ties this content to that state, so a new
            // value leads to recomposition. A null or empty collection draws nothing at all.
            Collection items = (Collection) this.itemsState.getValue();
            if (items != null && !items.isEmpty()) {
                androidx.compose.ui.graphics.painter.Painter addIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.icv_baseline_add_circle_outline_24, composer, 6);
                androidx.compose.ui.Modifier sizeModifier = app.compose.ComposeJvm.size(androidx.compose.ui.Modifier.Companion, 30);
                ((ComposerImpl) composer).startReplaceGroup(929321404);
                boolean changed = ((ComposerImpl) composer).changedInstance(this.fragment);
                Object remembered = ((ComposerImpl) composer).rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The click handler is rebuilt only when h reports a change for the fragment or
                // the slot still holds Composer.Companion.getEmpty(). Otherwise the stored one is reused.
                if (changed || remembered == empty) {
                    BatchDetailActionLambda batchDetailActionLambda = new BatchDetailActionLambda(this.fragment, 4);
                    ((ComposerImpl) composer).updateRememberedValue(batchDetailActionLambda);
                    remembered = batchDetailActionLambda;
                }
                Function0 onClick = (Function0) remembered;
                ((ComposerImpl) composer).endReplaceGroup();
                androidx.compose.ui.Modifier clickModifier = app.compose.ComposeJvm.clickable(sizeModifier, onClick);
                long tint = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.topNavigationBarButton, composer, 0);
                // The colour filter comes from the same tint and mode value by one of two routes:
                // on API 29 and above through the native blend-mode filter, and below that through
                // a PorterDuffColorFilter on the ARGB form of the tint. The content description is
                // empty.
                androidx.compose.foundation.ImageKt.Image(addIcon, "", clickModifier, null, null, 0.0F, app.compose.ComposeJvm.BlendModeColorFilter(tint, 5, (Build.VERSION.SDK_INT >= 29 ? app.compose.ComposeJvm.nativeBlendModeColorFilter(tint, 5) : new PorterDuffColorFilter(app.compose.ComposeJvm.toArgb(tint), app.compose.ComposeJvm.toPorterDuffMode(5)))), composer, 48, 56);
            }
        }
        return Unit.INSTANCE;
    }
}
