/*
 * Defers a call to one of five composable functions, packing each target's arguments into shared
 * positional fields. Each constructor fixes kind and decides which field holds which type: the
 * nine-argument one serves kinds 2 and 3, and the others serve kinds 1, 0 and 4. invoke casts the
 * fields back to the types the chosen target takes, derives its changed flags with
 * updateChangedFlags and calls the target with the composer, returning Unit. Between kinds 0, 1, 4
 * and kinds 2, 3 the roles of changed and changedNext swap.
 */
package app.password;

import androidx.compose.ui.Modifier;

import app.tools.ToolInputUiKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import app.ui2.FormComponentsKt;

import app.brewing.ApiConfig;

import app.settings.MeasurementType;

import app.measurement.model.LabeledFieldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
/**
 * Composable view slot that forwards to a target UI component with captured args.
 * The target is selected by {@code kind}:
 * <ol start="0">
 *   <li>{@code PasswordFieldKt.PasswordField(...)}
 *   <li>{@code ToolInputUiKt.TitledInputField(...)}
 *   <li>{@code FormComponentsKt.unitDropDown(...)}
 *   <li>{@code FormComponentsKt.dropDownMenu(...)}
 *   <li>{@code LabeledFieldKt.LabeledField(...)}
 * </ol>
 */
public final class ComposableSlot implements Function2 {
    /** Selects which target component is called. */
    public final int kind;

    /**
     * Changed flags for kinds 0, 1 and 4; leading argument of the target for
     * kinds 2 and 3.
     */
    public final int changed;

    // ------------------------------------------------------------------
    // Captured args (positional)
    // ------------------------------------------------------------------
    public final Object primary;

    /**
     * A String for kinds 0 and 1, an ApiConfig for kinds 2 and 3, and a Modifier for kind 4.
     */
    public final Object secondary;

    /**
     * Passed unchanged as the boolean argument of every target.
     */
    public final boolean flag;

    /**
     * Passed unchanged as the Function1 argument in each branch; its position in the call differs
     * by target.
     */
    public final Function1 callback;

    /**
     * Passed unchanged as the Function0 argument in each branch.
     */
    public final Function0 action;

    /**
     * A Function1 for kinds 0, 2 and 3, a Modifier for kind 1 and a Function0 for kind 4. Invoke casts
     * it to the type its kind expects, so a mismatched value throws ClassCastException.
     */
    public final Object extra;

    /**
     * Default mask for kinds 0, 1 and 4; changed flags for kinds 2 and 3.
     */
    public final int changedNext;

    /**
     * Used for kinds 2 and 3. Its ApiConfig secondary and Function1 extra match only those branches,
     * while the other kinds cast these fields to String, Modifier or Function0.
     */
    public ComposableSlot(int changed, Object primary, ApiConfig secondary, boolean flag, Function1 callback, Function0 action, Function1 extra, int changedNext, int kind) {
        // Unlike the other constructors, this one takes kind from the caller, so the caller
        // chooses between unitDropDown and dropDownMenu at runtime.
        this.kind = kind;
        this.changed = changed;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.callback = callback;
        this.action = action;
        this.extra = extra;
        this.changedNext = changedNext;
    }

    /**
     * Calls the UI component for this slot's kind with the captured arguments.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any kind outside 0 to 3 reaches the default branch and calls LabeledField.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Sets bit 0 of the stored flags before updateChangedFlags; for example, changed 6
                // becomes 7 before the update.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function1 extraCallback = (Function1) extra;
                String secondaryText = (String) secondary;
                String primaryText = (String) primary;
                // Call order differs from field order: primary, callback, flag, action, secondary,
                // extra, then the flags and the default mask.
                PasswordFieldKt.PasswordField(primaryText, callback, flag, action, secondaryText, extraCallback, composer, updatedChanged, changedNext);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String secondaryText = (String) secondary;
                // Kind 1 keeps its Modifier in extra and its second string in secondary.
                Modifier modifier = (Modifier) extra;
                String primaryText = (String) primary;
                boolean flagValue = flag;
                Function1 callbackValue = callback;
                Function0 actionValue = action;
                ToolInputUiKt.TitledInputField(primaryText, secondaryText, modifier, flagValue, callbackValue, actionValue, composer, updatedChanged, changedNext);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Here changedNext supplies the changed flags, and changed goes to unitDropDown as
                // its leading argument; for example, changedNext 0 becomes updateChangedFlags(1).
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedNext | 1);
                // primary must be a MeasurementType for kind 2; a List stored here throws
                // ClassCastException.
                MeasurementType measurementType = (MeasurementType) primary;
                ApiConfig apiConfig = (ApiConfig) secondary;
                boolean flagValue = flag;
                Function1 callbackValue = callback;
                Function0 actionValue = action;
                Function1 extraCallback = (Function1) extra;
                FormComponentsKt.unitDropDown(changed, measurementType, apiConfig, flagValue, callbackValue, actionValue, extraCallback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Same flag handling as kind 2: changedNext with bit 0 set feeds
                // updateChangedFlags.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedNext | 1);
                Function0 actionValue = action;
                Function1 extraCallback = (Function1) extra;
                ApiConfig apiConfig = (ApiConfig) secondary;
                boolean flagValue = flag;
                Function1 callbackValue = callback;
                // For kind 3, primary must be the List of items that dropDownMenu shows.
                List items = (List) primary;
                FormComponentsKt.dropDownMenu(changed, items, apiConfig, flagValue, callbackValue, actionValue, extraCallback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Only this branch takes extra as a Function0, matching the kind 4 constructor.
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function0 extraAction = (Function0) extra;
                String primaryText = (String) primary;
                boolean flagValue = flag;
                // Kind 4 keeps its Modifier in secondary, not in extra as kind 1 does.
                Modifier modifier = (Modifier) secondary;
                Function1 callbackValue = callback;
                Function0 actionValue = action;
                LabeledFieldKt.LabeledField(primaryText, flagValue, modifier, callbackValue, actionValue, extraAction, composer, updatedChanged, changedNext);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: the Modifier is stored in extra, and both strings go to primary and secondary.
     */
    public ComposableSlot(String primary, String secondary, Modifier extra, boolean flag, Function1 callback, Function0 action, int changed, int changedNext) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.flag = flag;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Kind 0: the second String is stored in secondary and the second Function1 in extra.
     */
    public ComposableSlot(String primary, Function1 callback, boolean flag, Function0 action, String secondary, Function1 extra, int changed, int changedNext) {
        this.kind = 0;
        this.primary = primary;
        this.callback = callback;
        this.flag = flag;
        this.action = action;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Kind 4: the Modifier is stored in secondary and the extra Function0 in extra.
     */
    public ComposableSlot(String primary, boolean flag, Modifier secondary, Function1 callback, Function0 action, Function0 extra, int changed, int changedNext) {
        this.kind = 4;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.callback = callback;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
        this.changedNext = changedNext;
    }
}
