/*
 * Re-invokes one of seven composables on behalf of Compose, which calls invoke(composer, changed)
 * when a group has to be redrawn. Each instance keeps three object arguments and two int flag
 * words from the original call. The kind field picks the target, and invoke casts the stored
 * objects back to that target's parameter types before calling it with the supplied Composer. The
 * five-argument constructor always builds kind 4 and stores the view model first and the two
 * states after it, in the order case 4 reads them back.
 */
package app.account;

import app.brewing.project.ZenmeVanEntity;
import app.brewing.project.Recipe;
import app.brewing.project.RecipeState;
import app.recipe.ui2.RecipeCardComposablesKt;
import app.ui2.FormComponentsKt;
import app.ui.recording.AdditionalValuesScreenScope;
import app.ui.recording.RecordingsViewModel;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.account.devices.DevicesViewModel;
import com.jalrezo.masterapp.account.devices.RegisteredDevice;
import com.jalrezo.masterapp.account.devices.RegisteredDevicesKtKt;
import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 account name field, 1 batch status, 2 device item, 3 devices
     * screen, 4 recordings screen, 5 beer color, 6 style info, and any other value labeled text.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Its role depends on kind: kinds 1 and 4 pass it as an ordinary argument, while every other
     * kind turns it into the changed flags after setting bit 0.
     */
    public final int flags;
    /**
     * Also depends on kind: kinds 1 and 4 turn it into the changed flags, while the other kinds
     * pass it unchanged as the last argument.
     */
    public final int changed;

    /**
     * Stores the arguments in the slots invoke expects for the given kind; no types are checked
     * here, so a mismatch only surfaces as a ClassCastException when invoke runs.
     */
    public ComposableLambdaWrapper(Object arg0, Object arg1, Object arg2, int flags, int changed, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the slot order: the view model goes to arg0, tree to arg1
     * and node to arg2.
     */
    public ComposableLambdaWrapper(int flags, int changed, MutableState tree, MutableState node, AdditionalValuesScreenScope viewModel) {
        this.kind = 4;
        this.arg0 = viewModel;
        this.flags = flags;
        this.changed = changed;
        this.arg1 = tree;
        this.arg2 = node;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        int changed = this.changed;
        int flags = this.flags;
        Unit unit = Unit.INSTANCE;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        Object arg2 = this.arg2;
        switch(kind) {

            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((java.lang.Integer)p1).getClass();
                // Bit 0 is ORed in first, so the value passed on always has it set; for example,
                // flags 4 becomes 5 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                String s = (String) arg0;
                Function1 secondCallback = (Function1) arg2;
                Function1 firstCallback = (Function1) arg1;
                int changedArg = changed;
                AccountNameFieldKt.AccountNameField(s, firstCallback, secondCallback, (androidx.compose.runtime.Composer) composer, updateChangedFlags, changedArg);
                return Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                java.lang.Integer input = (java.lang.Integer)p1;
                input.intValue();
                int i = BatchDetailFragment.DEFAULT_INDEX;
                // Unlike kinds 0, 2, 3, 5 and 6, this branch derives the changed flags from
                // changed and hands flags to ComposeStatus as its third argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1 );
                BatchDetailFragment owner = (BatchDetailFragment) arg0;
                ZenmeVanEntity recording = (ZenmeVanEntity) arg1;
                java.lang.Integer order = (java.lang.Integer) arg2;
                int flagsArg = flags;
                owner.ComposeStatus(recording, order, flagsArg, (androidx.compose.runtime.Composer) composer, updateChangedFlags);
                return unit;
            }

            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                java.lang.Integer changedInput = (java.lang.Integer)p1;
                int flagsArg = flags;
                Modifier item = (Modifier) arg0;
                RegisteredDevice device = (RegisteredDevice) arg1;
                Function0 action = (Function0) arg2;
                int changedArg = changed;
                // Kinds 2, 3, 5 and 6 rerun the composable with flags (bit 0 set) as its changed
                // flags and changed as its default mask.
                RegisteredDevicesKtKt.RegisteredDeviceItemView(item, device, action, composer, RecomposeScopeImplKt.updateChangedFlags(flagsArg | 1), changedArg);
                return unit;
            }

            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                java.lang.Integer changedInput = (java.lang.Integer)p1;
                int flagsArg = flags;
                DevicesViewModel vm = (com.jalrezo.masterapp.account.devices.DevicesViewModel) arg0;
                Function0 onScanQr = (Function0) arg1;
                Function0 onRefresh = (Function0) arg2;
                int changedArg = changed;
                RegisteredDevicesKtKt.RegisteredDevicesScreen(vm, onScanQr, onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(flagsArg | 1), changedArg);
                return unit;
            }

            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((java.lang.Integer)p1).getClass();
                // As in kind 1, changed supplies the changed flags, and flags goes to
                // RecordingsScreen as a plain argument between the view model and the two states.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AdditionalValuesScreenScope viewModel = (AdditionalValuesScreenScope) arg0;
                MutableState firstState = (MutableState) arg1;
                MutableState secondState = (MutableState) arg2;
                RecordingsViewModel.RecordingsScreen(viewModel, flags, firstState, secondState, (androidx.compose.runtime.Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }

            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                java.lang.Integer changedInput = (java.lang.Integer)p1;
                int flagsArg = flags;
                int changedArg = changed;
                Recipe recipe = (app.brewing.project.Recipe) arg0;
                ColorUnit eUnit = (ColorUnit) arg1;
                Modifier modifier = (Modifier) arg2;
                RecipeCardComposablesKt.BeerColorItemView(recipe, eUnit, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flagsArg | 1), changedArg);
                return unit;
            }

            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                java.lang.Integer changedInput = (java.lang.Integer)p1;
                int flagsArg = flags;
                int changedArg = changed;
                RecipeState recipe = (RecipeState) arg0;
                Style style = (Style) arg1;
                Modifier modifier = (Modifier) arg2;
                RecipeCardComposablesKt.StyleInfoView(recipe, style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flagsArg | 1), changedArg);
                return unit;
            }

            // Reached for kind 7 and for any other value, including negative ones.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((java.lang.Integer)p1).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                String s = (String) arg0;
                String s2 = (String) arg1;
                Function0 action = (Function0) arg2;
                int changedArg = changed;
                // Uses the same flag handling as kind 0: flags with bit 0 set become the changed
                // flags, and changed is passed last.
                FormComponentsKt.labeledText(s, s2, action, composer, updateChangedFlags, changedArg);
                return Unit.INSTANCE;
            }
        }
    }
}
