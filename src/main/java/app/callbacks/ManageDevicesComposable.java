/*
 * Stores one argument plus a changed mask so the Compose runtime can rerun a single-argument
 * composable during recomposition. invoke casts the stored target to the type that kind expects,
 * adjusts the mask with updateChangedFlags, and calls the matching composable with the runtime's
 * Composer. Kinds 0 to 15 each pick a different screen, card or label, and any other kind renders
 * a feed card.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import addbatch.navigation.AddBatchViewModel;
import addbatch.navigation.MeasureScreensKt;
import com.jalrezo.masterapp.enums.InstrumentType;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;
import common.InstrumentIcons;
import debug.DeviceDebugScreens;
import app.debug.hilt.DeviceViewModel;
import app.feed.list.FeedListScreenKt;
import com.jalrezo.masterapp.data.model.local.Feed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import instruments.InstrumentComposables;
import kotlin.Unit;
import lists.ListComposables;
import lists.ListItem;
import app.measure.MeasurementScreens;
import app.measure.MeasurementViewModel;
import overview.OverviewComposables;
import overviewstate.OverviewState;
import app.brewing.project.Device2;
import app.brewing.project.Recipe;
import app.brewing.project.RecipeState;
import app.measure4.ProjectMeasureViewModel;
import app.ui.measure.ValueRange;
import app.recipe.ui2.RecipeCardComposablesKt;
import app.ui.recording.RecordingScreenKt;
import app.tools.measure.ToolsScreenKt;
import unitselector.UnitSelectorScreens;
import app.brewing.UnitSelectorViewModel;
import app.ui2.ColorRangeUi;

import java.util.List;

/**
 * Recomposition callback for several composables; {@code kind} selects which one is rerun.
 */
public final class ManageDevicesComposable implements Function2 {
    public final int kind;
    /**
     * The only non-Compose argument of every target; its runtime type must match kind, or the cast
     * in invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * The caller's changed mask; each branch sets its lowest bit before calling
     * updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;

    /**
     * Kind is the last parameter, after the target and the mask.
     */
    public ManageDevicesComposable(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit Action = Unit.INSTANCE;
        Object Type = this.target;
        int changed = this.changed;
        int type = this.kind;
        // Compose passes the Composer and an Integer (the restart's force flag, unused).
        Composer it = (Composer) obj;
        // This cast runs for every kind, so a second argument that is not an Integer throws here
        // before any branch is chosen.
        Integer instrumentConnectionState = (Integer) obj2;
        switch (type) {
            case 0:
                int i = ManageDevicesComposeFragment.stableMarker;
                // Kind 0 calls an instance method, so the target must be the fragment itself
                // rather than an argument to a free function.
                int instrument = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ManageDevicesComposeFragment) Type).ManageDevicesScreen(it, instrument);
                return Action;
            case 1:
                int unitFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kinds 1, 2, 5, 6 and 10 pass a view model as the target.
                UnitSelectorScreens.UnitSelector((UnitSelectorViewModel) Type, it, unitFlags);
                return Action;
            case 2:
                int measureFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Only this target gets an extra trailing 0 after the flags; every other kind ends
                // its argument list with the flags.
                MeasurementScreens.MeasurementModeScreen((MeasurementViewModel) Type, it, measureFlags, 0);
                return Action;
            case 3:
                int instrument2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The target is passed as a raw List, so its element type is not checked here.
                ListComposables.ItemList((List) Type, it, instrument2);
                return Action;
            case 4:
                int instrument3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ListComposables.ItemRow((ListItem) Type, it, instrument3);
                return Action;
            case 5:
                int deviceFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DeviceDebugScreens.DeviceDetails((DeviceViewModel) Type, it, deviceFlags);
                return Action;
            case 6:
                int RecipeState2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MeasureScreensKt.NotesCard((AddBatchViewModel) Type, it, RecipeState2);
                return Action;
            case 7:
                int RecipeState3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InstrumentComposables.InstrumentCard((Device2) Type, it, RecipeState3);
                return Action;
            case 8:
                int RecipeState4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The target here is a TiltColor value rather than a view model, like the
                // InstrumentType in kind 9.
                InstrumentComposables.TiltColorBadge((TiltColor) Type, it, RecipeState4);
                return Action;
            case 9:
                int RecipeState5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InstrumentIcons.InstrumentIcon((InstrumentType) Type, it, RecipeState5);
                return Action;
            case 10:
                // Kinds 10 to 12 compute the flags inline, with the same result as the other
                // branches.
                RecordingScreenKt.RecordingScreen((ProjectMeasureViewModel) Type, it, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Action;
            case 11:
                RecipeCardComposablesKt.FermentationItemView((Recipe) Type, it, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Action;
            case 12:
                RecipeCardComposablesKt.RecipeCardImage((RecipeState) Type, it, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Action;
            case 13:
                int toolsFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here the target is itself a Function1 and is passed on as the only non-Compose
                // argument.
                ToolsScreenKt.ToolList((Function1) Type, it, toolsFlags);
                return Action;
            case 14:
                int instrumentConnectionState2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kinds 14 and 15 pass plain state or range values rather than view models.
                OverviewComposables.Overview((OverviewState) Type, it, instrumentConnectionState2);
                return Action;
            case 15:
                int instrumentConnectionState3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ColorRangeUi.MinMaxLabels((ValueRange) Type, it, instrumentConnectionState3);
                return Action;
            default:
                // Every kind above 15, and any negative kind, lands here, so target must then be a
                // Feed or the cast throws.
                int instrumentConnectionState4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The feed card takes a second argument, filled with a lambda that does nothing
                // and returns Unit.
                FeedListScreenKt.renderFeedCard((Feed) Type, () -> Action, it, instrumentConnectionState4);
                return Action;
        }
    }
}
