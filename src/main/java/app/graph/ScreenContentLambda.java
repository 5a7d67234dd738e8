/*
 * Recomposition callback shared by several unrelated composables; kind picks which one invoke
 * calls again with the captured arguments. The first two constructors take kind explicitly and
 * differ only in the order of flag and second. The third constructor fixes kind 3 and the fourth
 * fixes kind 7. Each branch casts first, second and action to the types its target composable
 * expects. A constructor call whose stored values do not match its kind therefore fails with
 * ClassCastException only when invoke runs. Every branch ORs 1 into the stored changed flags
 * before passing them on.
 */
package app.graph;

import app.di.ProjectViewModel;
import app.measure.MeasurementScreens;
import app.measurement.model.InstrumentMeasurementsList;
import app.tools.ToolInputUiKt;
import account.NavDestinationList;
import app.ui2.InstrumentMeasurementsUi;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasurementMode;

import java.util.List;
import java.util.UUID;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 is GraphScreen, 1 ProjectSection, 2 ModeItem, 3 NavigationRow, 4 TitledSwitchRow, 5
     * FermentationItem, 6 InstrumentMeasurements, and any other value GraphList.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for example a GraphViewModel for 0, a String title for 4, a
     * Modifier for 6 and a List for 7.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Cast to Function0 for kinds 0, 1 and 3, and to Function1 for all others.
     */
    public final kotlin.Function action;
    public final int changed;

    /**
     * The caller must pass a kind whose branch accepts the types given as first and second.
     */
    public ScreenContentLambda(Object first, Object second, boolean flag, kotlin.Function action, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Same fields as the previous constructor; only the parameter order of flag and second
     * differs.
     */
    public ScreenContentLambda(Object first, boolean flag, Object second, kotlin.Function action, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.action = action;
        this.changed = changed;
    }

    /**
     * The parameter order matches NavigationRow's argument order, action first; first and second
     * hold the two further callbacks.
     */
    public ScreenContentLambda(kotlin.jvm.functions.Function0 action, boolean flag, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int changed) {
        this.kind = 3;
        this.action = action;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * first holds the list and second the padding handed to GraphList.
     */
    public ScreenContentLambda(boolean flag, List list, androidx.compose.foundation.layout.PaddingValues second, kotlin.jvm.functions.Function1 action, int changed) {
        this.kind = 7;
        this.flag = flag;
        this.first = list;
        this.second = second;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, a changed value of 8 becomes 9 before updateChangedFlags adjusts
                // it.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavController.GraphScreen((GraphViewModel) this.first, (UUID) this.second, this.flag, (kotlin.jvm.functions.Function0) this.action, composer, iUpdateChangedFlags, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For kind 1, second is a Function1 callback and action the Function0 passed after
                // it.
                z.ProjectComposables.ProjectSection((ProjectViewModel) this.first, this.flag, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function0) this.action, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MeasurementScreens.ModeItem((MeasurementMode) this.first, this.flag, (androidx.compose.ui.Modifier) this.second, (kotlin.jvm.functions.Function1) this.action, composer3, iUpdateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavDestinationList.NavigationRow((kotlin.jvm.functions.Function0) this.action, this.flag, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer4, iUpdateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolInputUiKt.TitledSwitchRow((String) this.first, this.flag, (androidx.compose.ui.Modifier) this.second, (kotlin.jvm.functions.Function1) this.action, composer5, iUpdateChangedFlags5, 0);
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                formatting.UnitFormatter.FermentationItem((FermentationEnum) this.first, this.flag, (androidx.compose.ui.Modifier) this.second, (kotlin.jvm.functions.Function1) this.action, composer6, iUpdateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For kind 6, first is the Modifier and second the InstrumentMeasurementsList, the
                // reverse of kinds 2, 4 and 5.
                InstrumentMeasurementsUi.InstrumentMeasurements((androidx.compose.ui.Modifier) this.first, (InstrumentMeasurementsList) this.second, this.flag, (kotlin.jvm.functions.Function1) this.action, composer7, iUpdateChangedFlags7);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GraphComposables.GraphList(this.flag, (List) this.first, (androidx.compose.foundation.layout.PaddingValues) this.second, (kotlin.jvm.functions.Function1) this.action, composer8, iUpdateChangedFlags8);
                return kotlin.Unit.INSTANCE;
        }
    }
}
