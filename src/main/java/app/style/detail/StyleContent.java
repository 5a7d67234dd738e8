package app.style.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Style;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * A restart lambda that recomposes StyleDetail for the captured Style using the saved changed
 * flags.
 */
public final class StyleContent implements Function2 {
    public final int kind;

    public final int $$changed;
    public final Style $style;

    public StyleContent(Style style, int i, int switchVar) {
        kind = switchVar;

        $style = style;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = kind;
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // Case 0 and the default case make the same call, so the value of kind has no effect on
        // what is drawn.
        switch (i) {
            case 0:
                // The saved flags get their lowest bit set and are normalised by
                // updateChangedFlags; the changed argument of invoke is cast but never used.
                int result = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                StyleComposables.StyleDetail($style, composer2, result);
                return Unit.INSTANCE;
            default:
                int result2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                StyleComposables.StyleDetail($style, composer2, result2);
                return Unit.INSTANCE;
        }

    }
}
