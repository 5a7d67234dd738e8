/*
 * Holds a kind, a target, one extra value and a changed-flags int. On invoke(composer, int) it
 * repeats the matching call with the composer and updateChangedFlags(changedFlags | 1), then
 * returns Unit.INSTANCE. invoke casts the composer and the Integer once before branching. Then
 * each of kinds 0 through 24 casts target and arg0 to its own pair of types, and any other kind
 * falls to FeedDetail. The fields are final, so repeated invokes of one instance repeat the same
 * call.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.jalrezo.masterapp.data.model.local.Feed;
import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.enums.InstrumentType;
import com.jalrezo.masterapp.enums.UnitEnum;
import com.jalrezo.masterapp.onboarding.OnboardingFragment;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingComposables;
import app.ui2.ColorRangeUi;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import adddevice.InstrumentTypeComposables;
import additionalvalues.LabelComposables;
import additionalvalues.UnitComposables;
import cards.CardComposables;
import cards.CardState;
import connection.ConnectionComposables;
import connection.ConnectionItem;
import device.DeviceReading;
import fermentation.FermentationComposables;
import feeddetail.FeedDetailScreens;
import info.InfoComposables;
import info.InfoState;
import labels.LabelGroup;
import main.MainViewModel;
import mainscreen.MainComposables;
import notify.NotifyScreens;
import notify.NotifyState;
import pagemodel.PageModel;
import pages.PageComposables;
import app.ui.measure.ValueRange;
import app.recipe.ui.RecipeFormKt;
import recipeform.RecipeFormState;
import app.ui.selection.SelectionComposablesKt;
import java.util.List;
import state.PanelState;
import app.style.detail.StyleComposables;
import stylelist.StyleListScreens;
import stylelist.StyleSelection;
import toggles.ToggleComposables;
import androidx.compose.ui.Modifier;
import widgets.ConnectionStatusUi;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
/**
 * Recomposition callback; {@code kind} selects which composable is restarted with the captured
 * {@code target} and {@code arg0}.
 */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Kinds 0 through 24 select their own call. Every other value, negatives included, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * The receiver in kinds 0, 2, 3, 6 and 11, and the first argument elsewhere. Kinds 10, 18, 19
     * and 23 expect a Function2 here.
     */
    public final Object target;
    /**
     * The second argument, or the only one in the receiver calls. It is a Function0 in kinds 5, 7,
     * 9, 14, 15, 17, 22 and 24.
     */
    public final Object arg0;
    /**
     * ORed with 1 in every branch before updateChangedFlags, so 0 becomes 1 and 5 stays 5.
     */
    public final int changedFlags;

    /**
     * Stores the four values without checks. A mismatch between kind and the types of target or
     * arg0 shows up only in invoke.
     */
    public ComposeSwitchLambda(Object target, Object arg0, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg0 = arg0;
        this.changedFlags = changedFlags;
    }

    /**
     * Copies the fields into locals and casts o and o1 before the switch. A non-Composer first
     * argument or a non-Integer second one therefore throws for every kind before any branch runs.
     * The Integer's value is never used in a call.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        Object arg0 = this.arg0;
        Object target = this.target;
        int changedFlags = this.changedFlags;
        int kind = this.kind;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        switch (kind) {
            // This is an instance call on the fragment target, so a null target throws
            // NullPointerException. The Modifier comes from arg0.
            case 0:
                {
                    integer.getClass();
                    int i = ManageDevicesComposeFragment.STABILITY;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((ManageDevicesComposeFragment) target).showContent((Modifier) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 1:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // The raw List cast checks only the container, and arg0 must be a Function1.
                    SelectionComposablesKt.SelectionList((List) target, (Function1) arg0, composer, updateChangedFlags);
                    return unit;
                }
            // Kinds 2 and 3 both call into the OnboardingFragment target. They differ only in the
            // arg0 type, a Modifier versus a JalreZoApp.
            case 2:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((OnboardingFragment) target).appList((Modifier) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 3:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((OnboardingFragment) target).appItem((JalreZoApp) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 4:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    StyleComposables.StyleColorRow((Style) target, (ColorUnit) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 5:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // The raw MutableState cast checks only the holder, not the type of the value
                    // it holds.
                    ToggleComposables.StateToggle((MutableState) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            // A receiver call like kind 0, on a BatchDetailFragment, with the DeviceReading from
            // arg0.
            case 6:
                {
                    integer.intValue();
                    int i = BatchDetailFragment.DEFAULT_INDEX;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ((BatchDetailFragment) target).ComposeDeviceReading((DeviceReading) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 7:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    InstrumentTypeComposables.InstrumentTypeItem((InstrumentType) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 8:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Both values are data here: the connection state and a String.
                    ConnectionComposables.ConnectionStateLabel((InstrumentConnectionState) target, (String) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 9:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ConnectionComposables.ConnectionItemRow((ConnectionItem) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            // Unlike the cases that restart directly, this one rested on the composable's own restart
            // helper (the captured flags with the runtime's int); it restarts the composable here.
            case 10:
                {
                    // Unboxing here throws NullPointerException on a null Integer, the same check
                    // that intValue makes in the other kinds. The Function2 target then goes first
                    // and the String second.
                    int intValue = integer;
                    String s = (String) arg0;
                    RecordingComposables.RecordingSlot((Function2) target, s, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
            // Same pattern as kind 10.
            case 11:
                {
                    // A receiver call on the RecipeDetailFragment target, with the String from
                    // arg0 as its only argument besides composer and flags.
                    int intValue = integer;
                    ((RecipeDetailFragment) target).TextHeading((String) arg0, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
            case 12:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Passes a MutableState target with the UnitEnum from arg0. As in kind 5, only
                    // the holder type is checked.
                    UnitComposables.UnitSelector((MutableState) target, (UnitEnum) arg0, composer, updateChangedFlags);
                    return unit;
                }
            // Same pattern as kind 10, with a LabelGroup target and an Function3 content argument.
            case 13:
                {
                    int intValue = integer;
                    // arg0 must be a Function3, the only three-argument function type this class
                    // casts to.
                    Function3 content = (Function3) arg0;
                    LabelComposables.LabelContent((LabelGroup) target, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return unit;
                }
            // Kinds 14, 15, 17, 22 and 24 share one shape: a state object target and a Function0
            // in arg0.
            case 14:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    RecipeFormKt.RecipeFormContent((RecipeFormState) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 15:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CardComposables.InfoCard((CardState) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 16:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Passes an enum target with a Modifier from arg0, the same pairing kind 20
                    // uses with a connection state.
                    FermentationComposables.FermentationSelector((FermentationEnum) target, (Modifier) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 17:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    InfoComposables.InfoScreen((InfoState) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            // Kinds 18, 19 and 23 pass a Function2 target first and a model object from arg0
            // second.
            case 18:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    MainComposables.MainScreen((Function2) target, (MainViewModel) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 19:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    PageComposables.PageScreen((Function2) target, (PageModel) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 20:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ConnectionStatusUi.ConnectionStatusBar((InstrumentConnectionState) target, (Modifier) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 21:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Passes a ValueRange target paired with the ColorUnit from arg0.
                    ColorRangeUi.ColorSwatchRange((ValueRange) target, (ColorUnit) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 22:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    FermentationComposables.FermentationSheet((PanelState) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 23:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    NotifyScreens.NotifyScreen((Function2) target, (NotifyState) arg0, composer, updateChangedFlags);
                    return unit;
                }
            case 24:
                {
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    StyleListScreens.StyleListContent((StyleSelection) target, (Function0) arg0, composer, updateChangedFlags);
                    return unit;
                }
            // Any kind outside 0 through 24 restarts FeedDetail, which needs a Feed target and a
            // Function1 in arg0.
            default:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    FeedDetailScreens.FeedDetail((Feed) target, (Function1) arg0, composer, updateChangedFlags);
                    return unit;
                }
        }
    }
}
