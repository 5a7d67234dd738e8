package app.batch.detail;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l_2;

import app.bytes.PackageUtils;

import colors.BlendColorFilter;
import colors.BlendFilterHelper;

import colorutil.ColorConversions;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import core.Unit;

import functions.Function2;
import functions.Supplier;

import icons.RecordSaver;

import mapping.AbvRecordingMapper;

import painting.IconPainter;

import theme.ColorResources;

import ui.BaseModifier;
import ui.UiModifier;

import java.util.Collection;

/**
 * Draws a clickable 30-unit add icon, tinted with the top navigation bar button colour, but only
 * while the item list has entries.
 */
public final class AddButtonContent implements Function2 {
    public final BatchDetailFragment fragment;
    public final b0_2 itemsState;

    public AddButtonContent(b0_2 itemsState, BatchDetailFragment fragment) {
        this.itemsState = itemsState;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).K();
        } else {
            Collection items = (Collection) this.itemsState.getValue();
            // A null or empty collection draws nothing, so no add control exists until at least
            // one item is present.
            if (items != null && !items.isEmpty()) {
                IconPainter addIcon = PackageUtils.painterResource(AppResources.drawable.icv_baseline_add_circle_outline_24, composer, 6);
                UiModifier sizeModifier = androidx.compose.foundation.layout.c_2.m(BaseModifier.INSTANCE, 30);
                ((ComposerImpl) composer).Q(929321404);
                boolean changed = ((ComposerImpl) composer).h(this.fragment);
                Object remembered = ((ComposerImpl) composer).G();
                Object empty = l_2.a;
                // The click handler is rebuilt only when h reports a change for the fragment or
                // the slot still holds l_2.a. Otherwise the stored one is reused.
                if (changed || remembered == empty) {
                    BatchDetailActionLambda batchDetailActionLambda = new BatchDetailActionLambda(this.fragment, 4);
                    ((ComposerImpl) composer).a0(batchDetailActionLambda);
                    remembered = batchDetailActionLambda;
                }
                Supplier onClick = (Supplier) remembered;
                ((ComposerImpl) composer).p(false);
                UiModifier clickModifier = androidx.compose.foundation.a_2.f(sizeModifier, false, null, onClick, 7);
                long tint = ColorResources.colorResource(composer, AppResources.color.topNavigationBarButton);
                // On SDK 29 and later the filter comes from BlendFilterHelper. Older versions use
                // a PorterDuffColorFilter with the tint converted to ARGB. Both paths get the same
                // mode value 5.
                RecordSaver.drawIcon(addIcon, "", clickModifier, new BlendColorFilter(tint, 5, (Build.VERSION.SDK_INT >= 29 ? BlendFilterHelper.INSTANCE.create(tint, 5) : new PorterDuffColorFilter(ColorConversions.toArgb(tint), AbvRecordingMapper.toPorterDuffMode(5)))), (Composer) composer, 48, 56);
            }
        }
        return Unit.INSTANCE;
    }
}
