package app.batches;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.b0_2;

import app.functions.ClickCallback;
import app.functions.Function2;
import app.functions.Supplier;
import app.lang.Unit;
import app.layout.ListModifier;

/**
 * Restart block that calls BatchesScreen again with the captured arguments. The arguments are
 * fixed at construction, so each call redraws with the same inputs.
 */
public final class ProjectContent implements Function2 {
    public final AvatarViewModel $allRecipes;
    public final ListModifier $days;
    public final boolean $expanded;
    public final b0_2 $expandedSave$delegate;
    public final ClickCallback $getIncubation;
    public final Supplier $onDismissRequest;
    public final ClickCallback $onSelected;
    public final int $$changed;
    public final int $$default;

    public ProjectContent(AvatarViewModel viewmodel, ListModifier swipeableState,
                          boolean expanded, b0_2 mutableState, ClickCallback getIncubation,
                          Supplier onDismissRequest, ClickCallback onSelected,
                          int changed, int flags) {
        $allRecipes = viewmodel;
        $days = swipeableState;
        $expanded = expanded;
        $expandedSave$delegate = mutableState;
        $getIncubation = getIncubation;
        $onDismissRequest = onDismissRequest;
        $onSelected = onSelected;
        $$changed = changed;
        $$default = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets bit 0 of the captured flags before updateChangedFlags. The caller's flags are
        // ignored.
        int updated = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ClickCallback onSelected = $onSelected;
        int flags = $$default;
        ScreenComposables.BatchesScreen(
                $allRecipes,
                $days,
                $expanded,
                $expandedSave$delegate,
                $getIncubation,
                $onDismissRequest,
                onSelected,
                composer2,
                updated,
                flags);
        return Unit.INSTANCE;
    }
}
