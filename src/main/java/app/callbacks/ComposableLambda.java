/*
 * Holds the arguments of one composable call so the Compose runtime can rerun that call on
 * recomposition. Each constructor stores the arguments in the slots first to sixth plus the
 * changed and defaults masks. invoke later casts each slot back to the type its target expects and
 * calls the composable with the runtime's Composer. The kind picks the target: 0 a device item on
 * a fragment, 1 a tool input, 2 a formula selector, and anything else a confirm dialog.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;
import app.formula.ui.FormulaScreensKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import toolinput.ToolInputState;
import app.tools.ToolInputUiKt;
import app.ui2.AlertDialogHost;

import java.util.List;

/**
 * Recomposition callback for several composables with up to six arguments; {@code kind} selects which one is rerun.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Set from the last argument of the general constructor, or fixed to 2 or 3 by the typed ones;
     * it must agree with what the slots hold, because a mismatch makes a cast in invoke throw
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The only slot typed as a Kotlin Function, and every branch passes it on as a callback
     * argument.
     */
    public final Function fifth;
    public final Object sixth;
    /**
     * The caller's changed mask; invoke sets its lowest bit before converting it with
     * updateChangedFlags, so 6 becomes 7 while 7 stays 7.
     */
    public final int changed;
    /**
     * Passed to the target unchanged in all four branches.
     */
    public final int defaults;

    /**
     * General constructor: the kind comes last, after the changed and defaults masks.
     */
    public ComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, Function fifth, Object sixth, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 2: the Function1 is taken before the Function0 but is stored in sixth, and the
     * Function0 in fifth, matching how invoke hands them to the formula selector.
     */
    public ComposableLambda(Modifier first, PaddingValues second, List third, FermentationEnum fourth, Function1 sixth, Function0 fifth, int changed, int defaults) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 3: the first String goes into second and the second String into first, and invoke
     * passes second before first, so the dialog receives them in this constructor's order.
     */
    public ComposableLambda(String second, String first, Function0 fifth, ImageVector third, Modifier fourth, ImageVector sixth, int changed, int defaults) {
        this.kind = 3;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit Action = Unit.INSTANCE;
        Object SortType = this.fourth;
        Object entityResponse = this.sixth;
        Object entry = this.first;
        Object ActionEntry = this.second;
        Function clickCallback = this.fifth;
        Object recipe = this.third;
        int planEntry = this.changed;
        int FermentationData = this.kind;
        // obj is always cast to Composer; obj2 is never read.
        switch (FermentationData) {
            case 0:
                Composer IntValue = (Composer) obj;
                int i = ManageDevicesComposeFragment.stableMarker;
                int ReportChart = RecomposeScopeImplKt.updateChangedFlags(planEntry | 1);
                ((ManageDevicesComposeFragment) entry).DeviceItem((String) ActionEntry, (InstrumentConnectionState) recipe, (Boolean) SortType, (Function0) clickCallback, (Function0) entityResponse, IntValue, ReportChart, this.defaults);
                return Action;
            case 1:
                Composer ReportChart2 = (Composer) obj;
                int toolFlags = RecomposeScopeImplKt.updateChangedFlags(planEntry | 1);
                ToolInputUiKt.ToolInput((ToolInputState) entry, (MutableState) ActionEntry, (String) recipe, (Function1) SortType, (Function1) clickCallback, (Function1) entityResponse, ReportChart2, toolFlags, this.defaults);
                return Action;
            case 2:
                Composer Recipe2 = (Composer) obj;
                int profile = RecomposeScopeImplKt.updateChangedFlags(planEntry | 1);
                FormulaScreensKt.FormulaSelector((Modifier) entry, (PaddingValues) ActionEntry, (List) recipe, (FermentationEnum) SortType, (Function1) entityResponse, (Function0) clickCallback, Recipe2, profile, this.defaults);
                return Action;
            default:
                Composer ReportState = (Composer) obj;
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(planEntry | 1);
                AlertDialogHost.ConfirmDialog((String) ActionEntry, (String) entry, (Function0) clickCallback, (ImageVector) recipe, (Modifier) SortType, (ImageVector) entityResponse, ReportState, dialogFlags, this.defaults);
                return Action;
        }
    }
}
