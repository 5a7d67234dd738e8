/*
 * Replays one of three composables with arguments captured at construction, picking it by id: a
 * device selection dialog, the recipes screen or a measurement value. Each constructor fixes the
 * id and fills the untyped first, second and third slots with the types its branch later casts
 * back, so a slot always matches its id.
 */
package app.composables;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.brewing.project.Device2;
import app.bytes.MeasurementValueKt;
import app.devices.DeviceSelectionDialogKt;
import app.ui2.ValueUnit;
import app.ui2.CardSize;

import com.jalrezo.masterapp.recipes.RecipesScreenKt;
import com.jalrezo.masterapp.recipes.RecipesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecipeComposable implements Function2 {
    public final int id;
    public final Modifier modifier;
    /**
     * Holds a Device2 for id 0, a RecipesViewModel for id 1 or a String name for id 2.
     */
    public final Object first;
    /**
     * A Function0 for ids 0 and 1, a ValueUnit for id 2.
     */
    public final Object second;
    /**
     * A Function0 for id 0, a Function1 for id 1, a CardSize for id 2.
     */
    public final Object third;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Sets id 2, which no case matches, so invoke takes the default measurement-value branch.
     */
    public RecipeComposable(String name, ValueUnit unit, CardSize colors, Modifier modifier2, boolean enabled2, int changed2, int defaults2) {
        this.id = 2;
        this.first = name;
        this.second = unit;
        this.third = colors;
        this.modifier = modifier2;
        this.enabled = enabled2;
        this.changed = changed2;
        this.defaults = defaults2;
    }

    public RecipeComposable(Modifier modifier,
                            Device2 device, Function0 clickCallback, Function0 secondCallback, boolean z, int i, int i2) {
        id = 0;
        this.modifier = modifier;
        first = device;
        second = clickCallback;
        third = secondCallback;
        enabled = z;
        changed = i;
        defaults = i2;
    }

    /**
     * Sets id 1; here enabled comes before the two callbacks, unlike in the id 0 constructor.
     */
    public RecipeComposable(Modifier modifier,
                            RecipesViewModel recipesViewModel, boolean enabled, Function0 clickCallback, Function1 clickCallback2, int i, int i2) {
        id = 1;
        this.modifier = modifier;
        first = recipesViewModel;
        this.enabled = enabled;
        second = clickCallback;
        third = clickCallback2;
        changed = i;
        defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Stored changed 6 becomes 7 after OR with 1 before updateChangedFlags; each
                    // branch does this.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    boolean enabled = this.enabled;
                    int defaults = this.defaults;
                    DeviceSelectionDialogKt.DeviceSelectionDialog((Device2) first, (Function0) second, (Function0) third, enabled, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changedArg = (Integer) obj2;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // Only this branch and the default pass defaults on as a separate argument.
                    RecipesScreenKt.RecipesScreen(modifier, (RecipesViewModel) first, this.enabled, (Function0) second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ValueUnit valueUnit = (ValueUnit) second;
                    CardSize colors = (CardSize) third;
                    boolean enabled = this.enabled;
                    int defaults = this.defaults;
                    MeasurementValueKt.MeasurementValue((String) first, valueUnit, colors, modifier, enabled, composer, changedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
