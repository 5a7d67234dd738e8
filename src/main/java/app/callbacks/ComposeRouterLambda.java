/*
 * Wraps one of thirty calls as a restart callback. A constructor captures a kind, up to three
 * values and a changed-flags int. Later, invoke(composer, int) casts those values to the types the
 * chosen call expects and makes the call with the composer. Every branch passes
 * updateChangedFlags(changedFlags | 1) as the flags argument and returns Unit.INSTANCE. The
 * captured values are final and are read on each call, so one instance can be invoked any number
 * of times and makes the same call each time. A value of the wrong type shows up only when invoke
 * runs, as a ClassCastException in the matching branch.
 */
package app.callbacks;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import com.jalrezo.masterapp.account.devices.RegisteredDevicesKtKt;
import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;
import com.jalrezo.masterapp.tools.definitions.Tool;

import account.AccountScreens;
import account.state.AccountViewModel;
import animation.AddDeviceScreensKt;
import adddevice.AddDeviceState;
import app.ui.recording.AdditionalValuesScreenScope;
import additionalvalues.AdditionalValuesScreens;
import app.profile.avatar.AvatarScreenKt;
import app.profile.avatar.ScreenViewModel;
import app.bytes.CommandCodec;
import app.ble.notify.StyleScreensKt;
import app.brewing.project.Device2;
import devicecards.DeviceComposables;
import app.formula.ui.FormulaScreensKt;
import app.formula.ui.ProjectViewModel;
import graph.GraphControls;
import app.graph.GraphFilters;
import app.graph.GraphModes;
import labelrow.LabelRowKt;
import app.measure4.LabelEntry;
import photo.AccountPhotos;
import projectlist.ProjectListScreens;
import projectlist.ProjectListState;
import proto.ProtoState;
import proto.ProtoComposables;
import com.jalrezo.masterapp.data.model.remote.Instrument;
import app.ui.measure.ValueRange;
import app.recipe.ui.RecipeFormKt;
import addbatch.navigation.RecipeSelectionSheetKt;
import records.RecordSaver;
import app.rename.RenameScreenKt;
import app.rename.RenameViewModel;
import screen.ScreenContentHolder;
import state.CommandState;
import app.style.detail.SettingsViewModel;
import app.style.detail.StyleComposables;
import toolkit.ToolTab;
import app.tools.ToolInputUiKt;
import app.tools.measure.ToolsScreenKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import app.ui2.ColorRangeUi;
import zalranex.ui.ZalraNexScreenKt;
import zalranex.ui.ZalraNexViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.UUID;

/**
 * Recomposition callback; {@code kind} selects which composable is restarted with the captured
 * {@code target}, {@code arg0} and {@code arg1}.
 */
public final class ComposeRouterLambda implements Function2 {
    /**
     * Branch selector for invoke. Kinds 0 through 28 each pick their own call. Any other value,
     * negative ones included, falls to the default branch, which calls ColorRangeSlider.
     */
    public final int kind;
    /**
     * Passed first in most kinds. It is the receiver in kinds 0 and 15, and the second argument in
     * kinds 8, 11, 18, 24 and 25. Its required type differs per kind: for example a Modifier in
     * kinds 1, 2, 14, 18, 21 and 25, and a UUID in kinds 13, 20 and 23.
     */
    public final Object target;
    /**
     * Cast to a different type per kind. For example, it is a GraphModes in kind 1, a String in
     * kinds 0, 8, 24 and 25, and a Modifier in kinds 5, 17 and 26.
     */
    public final Object arg0;
    /**
     * A Function0 in kinds 0, 3 to 6, 8, 10, 11, 13, 15 to 18, 20, 22, 23, 27 and the default.
     * Kinds 9, 24 and 28 need a Modifier, a ValueRange and a ColorUnit respectively. The remaining
     * kinds need a Function1 or a Function2.
     */
    public final Object arg1;
    /**
     * invoke ORs in bit 0 before calling updateChangedFlags, so 6 becomes 7 and 7 stays 7. The
     * value handed to updateChangedFlags therefore always has bit 0 set.
     */
    public final int changedFlags;

    /**
     * Takes flags first, then kind, then target, arg0 and arg1. No value is checked against kind
     * here, so a mismatch fails only later, inside invoke.
     */
    public ComposeRouterLambda(int changedFlags, int kind, Object target, Object arg0, Object arg1) {
        this.kind = kind;
        this.target = target;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.changedFlags = changedFlags;
    }

    /**
     * Receives the composer as o and an Integer as o1. The Integer's value plays no part in any
     * call. Casting and touching it (intValue or getClass) throws on a null or non-Integer value
     * in every kind except 21, which never reads o1.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
            // Each branch follows the same order: cast the composer, check o1, compute the flags,
            // cast the captured values, then make the call.
            switch (this.kind) {
                // This is an instance call on the target fragment, so a null target throws
                // NullPointerException here rather than ClassCastException. arg0 must be a String
                // and arg1 a Function0.
                case 0:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int i = ManageDevicesComposeFragment.STABILITY;
                        // For example, changedFlags 0 gives updateChangedFlags(1). The same
                        // expression is computed afresh in every branch on every invoke.
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        ((ManageDevicesComposeFragment) this.target).showDeviceName((String) arg0, (Function0) arg1, composer, updateChangedFlags);
                        return unit;
                    }
                // Kinds 1 and 2 share one shape: a Modifier target, then a selection value and a
                // Function1. They differ only in GraphModes versus GraphFilters and in which
                // selector is called.
                case 1:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        GraphModes modes = (GraphModes) arg0;
                        Function1 onSelect = (Function1) arg1;
                        GraphControls.GraphModeSelector((Modifier) this.target, modes, onSelect, composer, updateChangedFlags);
                        return unit;
                    }
                // Mirror of kind 1. A GraphModes value left in arg0 fails the GraphFilters cast
                // here.
                case 2:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        GraphFilters filters = (GraphFilters) arg0;
                        Function1 onSelect = (Function1) arg1;
                        GraphControls.GraphFilterSelector((Modifier) this.target, filters, onSelect, composer, updateChangedFlags);
                        return unit;
                    }
                case 3:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // arg1 is passed before arg0 here. Both are Function0, so values swapped at
                        // construction swap the two callbacks without any cast failing.
                        Function0 second = (Function0) arg1;
                        Function0 first = (Function0) arg0;
                        // AvatarScreen also takes a trailing 0 after the flags. It is a fixed int
                        // that no captured value can change, and kinds 6, 13, 16 and 23 pass the
                        // same 0.
                        AvatarScreenKt.AvatarScreen((ScreenViewModel) this.target, second, first, composer, updateChangedFlags, 0);
                        return unit;
                    }
                case 4:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Same arg1-before-arg0 order as kind 3, and equally unguarded, since both
                        // are Function0.
                        Function0 second = (Function0) arg1;
                        Function0 first = (Function0) arg0;
                        // Unlike AvatarScreen, AccountScreen takes no trailing int, so the call
                        // ends at the flags.
                        AccountScreens.AccountScreen((AccountViewModel) this.target, second, first, composer, updateChangedFlags);
                        return unit;
                    }
                // Order at the call is target, arg1, arg0: the Uri, then the Function0, then the
                // Modifier taken from arg0.
                case 5:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Function0 second = (Function0) arg1;
                        Modifier modifier = (Modifier) arg0;
                        AccountPhotos.AccountPhoto((Uri) this.target, second, modifier, composer, updateChangedFlags);
                        return unit;
                    }
                case 6:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Same arg1-before-arg0 order as kind 3, with both values Function0.
                        Function0 second = (Function0) arg1;
                        Function0 first = (Function0) arg0;
                        // Trailing 0 as in kind 3.
                        RenameScreenKt.RenameScreen((RenameViewModel) this.target, second, first, composer, updateChangedFlags, 0);
                        return unit;
                    }
                // The raw List cast on target checks only the container, not its elements.
                case 7:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Both callbacks are Function1, so arg0 and arg1 in the wrong order reach the
                        // callee swapped with no cast failure.
                        StyleScreensKt.CustomStyleSection((List) this.target, (Function1) arg0, (Function1) arg1, composer, updateChangedFlags);
                        return unit;
                    }
                case 8:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        SettingsViewModel settings = (SettingsViewModel) this.target;
                        Function0 second = (Function0) arg1;
                        // Order at the call is arg0, target, arg1: the String first, then the
                        // SettingsViewModel, then the Function0.
                        StyleComposables.SettingsSection((String) arg0, settings, second, composer, updateChangedFlags);
                        return unit;
                    }
                case 9:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // All three values are plain data here: a Style target, a ColorUnit from
                        // arg0 and a Modifier from arg1, with no callback.
                        StyleComposables.StyleCard((Style) this.target, (ColorUnit) arg0, (Modifier) arg1, composer, updateChangedFlags);
                        return unit;
                    }
                case 10:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Function1 clickCallback = (Function1) arg0;
                        Function0 second = (Function0) arg1;
                        // The callbacks have different arities here: arg0 is a Function1 and arg1
                        // a Function0, passed in that order after the ProjectListState.
                        ProjectListScreens.ProjectList((ProjectListState) this.target, clickCallback, second, composer, updateChangedFlags);
                        return unit;
                    }
                case 11:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // target is the callback here and goes second, after arg1. arg0 goes last.
                        // arg0 and arg1 are both Function0, so a swap is not caught by a cast.
                        Function0 second = (Function0) arg1;
                        Function1 callback = (Function1) this.target;
                        Function0 first = (Function0) arg0;
                        RecipeSelectionSheetKt.RecipeSelectionSheet(second, callback, first, composer, updateChangedFlags);
                        return unit;
                    }
                case 12:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        ToolTab selector = (ToolTab) this.target;
                        @SuppressWarnings("unchecked")
                        List deviceTypes = (List) arg0;
                        @SuppressWarnings("unchecked")
                        Function1 onSelectDeviceType = (Function1) arg1;
                        // Passes the ToolTab target, the raw List from arg0 and the Function1 from
                        // arg1, in that order. As in kind 7, only the List container is
                        // type-checked.
                        ToolInputUiKt.TabSelector(selector, deviceTypes, onSelectDeviceType, composer, updateChangedFlags);
                        return unit;
                    }
                case 13:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Passes the UUID first, then the ProjectViewModel from arg0 and the
                        // Function0 from arg1, followed by the trailing 0 seen in kind 3.
                        FormulaScreensKt.ProjectScreen((UUID) this.target, (ProjectViewModel) arg0, (Function0) arg1, composer, updateChangedFlags, 0);
                        return unit;
                    }
                case 14:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Function2 content = (Function2) arg1;
                        // Order is target, arg0, arg1: the Modifier, a Function1, then the
                        // Function2 content.
                        ScreenContentHolder.ScreenContent((Modifier) this.target, (Function1) arg0, content, composer, updateChangedFlags);
                        return unit;
                    }
                // This is an instance call like kind 0, so the target must be a non-null
                // BatchDetailFragment. arg0 is the Instrument and arg1 a Function0.
                case 15:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int i = BatchDetailFragment.DEFAULT_INDEX;
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        ((BatchDetailFragment) this.target).CompInstrument((Instrument) arg0, (Function0) arg1, composer, updateChangedFlags);
                        return unit;
                    }
                case 16:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Same arg1-before-arg0 order as kind 3, with both values Function0.
                        Function0 second = (Function0) arg1;
                        Function0 first = (Function0) arg0;
                        // AddDeviceScreen takes the same trailing 0 as kind 3.
                        AddDeviceScreensKt.AddDeviceScreen((AddDeviceState) this.target, second, first, composer, updateChangedFlags, 0);
                        return unit;
                    }
                case 17:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Modifier modifier = (Modifier) arg0;
                        Function0 second = (Function0) arg1;
                        // Passes the Device2 target, the Modifier from arg0 and the Function0 from
                        // arg1. This is the plain target, arg0, arg1 order that kind 5 does not
                        // follow.
                        DeviceComposables.DeviceCard((Device2) this.target, modifier, second, composer, updateChangedFlags);
                        return unit;
                    }
                case 18:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Function2 content = (Function2) arg0;
                        // Order is arg1, target, arg0: the Function0 leads, the Modifier target is
                        // second and the Function2 content from arg0 is last.
                        DeviceComposables.DeviceHeader((Function0) arg1, (Modifier) this.target, content, composer, updateChangedFlags);
                        return unit;
                    }
                case 19:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Both callbacks are Function1, so their order is kept only by the constructor
                        // call.
                        Function1 first = (Function1) arg0;
                        Function1 second = (Function1) arg1;
                        ProtoComposables.ProtoRows((ProtoState) this.target, first, second, composer, updateChangedFlags);
                        return unit;
                    }
                case 20:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Both the UUID target and the callbacks come from construction. A swap of
                        // arg0 and arg1 fails the Function1 or Function0 cast only if the two types differ at
                        // runtime.
                        Function1 formSelectorContent = (Function1) arg0;
                        Function0 recordHeaderContent = (Function0) arg1;
                        RecordSaver.saveRecord((UUID) this.target, formSelectorContent, recordHeaderContent, composer, updateChangedFlags);
                        return unit;
                    }
                case 21:
                    {
                        // o1 is neither cast nor read in this branch, so a null or non-Integer
                        // second argument passes here while it throws in every other kind.
                        // Arguments go target, arg0, arg1, with arg0 as a raw List.
                        Composer composer = (Composer) o;
                        // Only this kind rested on the list's own restart helper (the captured flags and the runtime's int).
                        Function1 clickCallback = (Function1) arg1;
                        RegisteredDevicesKtKt.RegisteredDevicesList((Modifier) this.target, (List) arg0, clickCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                        return unit;
                    }
                case 22:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Passes an AdditionalValuesScreenScope target, a LabelEntry from arg0 and
                        // a Function0 from arg1, in that order.
                        AdditionalValuesScreens.AdditionalValuesScreen((AdditionalValuesScreenScope) this.target, (LabelEntry) arg0, (Function0) arg1, composer, updateChangedFlags);
                        return unit;
                    }
                case 23:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Same shape as kind 13: the UUID, the view model from arg0, the Function0
                        // from arg1, then the trailing 0.
                        ZalraNexScreenKt.showZalraNexScreen((UUID) this.target, (ZalraNexViewModel) arg0, (Function0) arg1, composer, updateChangedFlags, 0);
                        return unit;
                    }
                case 24:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        // Order is arg0, target, arg1: the String, the MutableState target and the
                        // ValueRange. The raw MutableState cast does not check the type of the
                        // value it holds.
                        RecipeFormKt.ReadOnlyValueField((String) arg0, (MutableState) this.target, (ValueRange) arg1, composer, updateChangedFlags);
                        return unit;
                    }
                case 25:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Function2 content = (Function2) arg1;
                        // Order is arg0, target, arg1, as in kind 24: the String, the Modifier
                        // target, then the Function2 content.
                        LabelRowKt.LabelRow((String) arg0, (Modifier) this.target, content, composer, updateChangedFlags);
                        return unit;
                    }
                case 26:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Modifier modifier = (Modifier) arg0;
                        Function1 onClick = (Function1) arg1;
                        // Passes the Tool target, the Modifier from arg0 and the Function1 click
                        // callback from arg1.
                        ToolsScreenKt.ToolItem((Tool) this.target, modifier, onClick, composer, updateChangedFlags);
                        return unit;
                    }
                case 27:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        Function1 onClick = (Function1) arg0;
                        Function0 second = (Function0) arg1;
                        // Passes the CommandState target, the Function1 from arg0 and the
                        // Function0 from arg1.
                        CommandCodec.CommandRow((CommandState) this.target, onClick, second, composer, updateChangedFlags);
                        return unit;
                    }
                case 28:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).getClass();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        ValueRange range = (ValueRange) arg0;
                        ColorUnit unit2 = (ColorUnit) arg1;
                        // Needs a MutableFloatState target rather than the raw MutableState of the
                        // default branch, plus a ValueRange and a ColorUnit.
                        ColorRangeUi.ColorRangeSliderWithUnit((MutableFloatState) this.target, range, unit2, composer, updateChangedFlags);
                        return unit;
                    }
                // Reached by any kind outside 0 through 28, so an unknown kind restarts
                // ColorRangeSlider. Its target must then be a MutableState, arg0 a ValueRange and
                // arg1 a Function0.
                default:
                    {
                        Composer composer = (Composer) o;
                        ((Integer) o1).intValue();
                        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                        ValueRange range = (ValueRange) arg0;
                        Function0 second = (Function0) arg1;
                        ColorRangeUi.ColorRangeSlider((MutableState) this.target, range, second, composer, updateChangedFlags);
                        return unit;
                    }
            }
    }

    /**
     * Parameters are ordered target, arg1, arg0, and arg1 must be an Function0 at the call site. Fields
     * end up the same as with the first constructor.
     */
    public ComposeRouterLambda(Object target, Function0 arg1, Object arg0, int changedFlags, int kind) {
        // Fits the kinds whose branch casts arg1 to Function0. target and arg0 accept any Object,
        // so they are checked only in invoke.
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.changedFlags = changedFlags;
    }

    /**
     * Fits kinds 0, 8, 24 and 25, the ones whose branch casts arg0 to String.
     */
    public ComposeRouterLambda(String arg0, Object target, Object arg1, int changedFlags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.target = target;
        this.arg1 = arg1;
        this.changedFlags = changedFlags;
    }

    /**
     * Ordered arg1, target, arg0, with arg1 an Function0 and arg0 a kotlin.Function. The fields are assigned
     * exactly as in the other constructors.
     */
    public ComposeRouterLambda(Function0 arg1, Object target, kotlin.Function arg0, int changedFlags, int kind) {
        // Fits kinds that cast arg0 to a function type while arg1 is a Function0, namely kinds 3,
        // 4, 6, 10, 11, 16, 20 and 27.
        this.kind = kind;
        this.arg1 = arg1;
        this.target = target;
        this.arg0 = arg0;
        this.changedFlags = changedFlags;
    }
}
