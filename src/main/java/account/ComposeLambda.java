/*
 * Re-invokes one of several composables with arguments captured earlier, choosing the target by
 * kind. Each constructor fills the shared fields first, second, flag and flags in the layout its
 * target expects, and invoke casts them back before the call. The stored flags, not the incoming
 * change argument, are passed on with the lowest bit set, so the target recomposes instead of
 * skipping. A kind whose fields do not match the casts in its branch fails with
 * ClassCastException.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.brewing.project.ZenmeVanEntity;
import app.brewing.project.AbvReading;
import app.bytes.SemanticsUtils;
import instruments.InstrumentComponents;
import app.measurement.model.InstrumentMeasurementObject;
import app.ui2.FormComponentsKt;
import ui.MeasurementComponents;
import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the target: 0 the account menu, 1 the item section, 2 the connection status, 3 the
     * batch row and 4 the measurement item. Any other value, including the 5 set by the text
     * constructor, gives the status text.
     */
    public final int kind;
    public final Object first; public final Object second;
    public final boolean flag; public final int flags;
    /**
     * Kind 0: first holds onSuccess and second holds onLogout, matching the casts in case 0.
     */
    public ComposeLambda(boolean flag, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function1 onLogout, int flags) { this.kind = 0; this.flag = flag; this.first = onSuccess; this.second = onLogout; this.flags = flags; }
    public ComposeLambda(Object first, Object second, boolean flag, int flags, int kind) { this.kind = kind; this.first = first; this.second = second; this.flag = flag; this.flags = flags; }
    public ComposeLambda(Object first, boolean flag, Object second, int flags, int kind) { this.kind = kind; this.first = first; this.flag = flag; this.second = second; this.flags = flags; }
    /**
     * Kind 5 lands in the default branch, which reads the text from second and the click callback
     * from first, so the fields are stored crosswise to the parameter order.
     */
    public ComposeLambda(String text, boolean enabled, kotlin.jvm.functions.Function0 onClick, int flags) { this.kind = 5; this.second = text; this.flag = enabled; this.first = onClick; this.flags = flags; }
    @Override
    public final Object invoke(Object __composer, Object $changed) {
        switch (kind) {
            case 0: {
                Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                // The lowest bit marks the call as forced; for example, stored flags 6 become 6 |
                // 1 = 7 before updateChangedFlags processes them.
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AccountMenus.accountMenu(flag, (kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function1) second, p1, $changed1);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SemanticsUtils.itemSection((AbvReading) first, (androidx.compose.ui.Modifier) second, flag, p1, $changed1);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                InstrumentComponents.connectionStatus((InstrumentConnectionState) first, flag, (kotlin.jvm.functions.Function1) second, p1, $changed1);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                // Kind 3 re-invokes the recipe detail's batch row.
                ((RecipeDetailFragment) first).BatchListItem((ZenmeVanEntity) second, flag, p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MeasurementComponents.measurementItem((InstrumentMeasurementObject) first, flag, (androidx.compose.ui.Modifier) second, p1, $changed1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // statusText receives the text, the enabled flag and the click callback, in that
                // order.
                FormComponentsKt.statusText((String) second, flag, (kotlin.jvm.functions.Function0) first, p1, $changed1);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
