/*
 * Lets Compose recompose BatchesScreen by storing its seven arguments with the changed and default
 * flags. invoke passes them back in constructor order. The changed argument of invoke is only cast
 * and never used; the saved flags take its place.
 */
package app.batches;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ProjectContent implements Function2 {
    public final ProjectListViewModel $allRecipes;
    public final Modifier $days;
    public final boolean $expanded;
    public final MutableState $expandedSave$delegate;
    public final Function1 $getIncubation;
    public final Function0 $onDismissRequest;
    public final Function1 $onSelected;
    /**
     * $$changed is adjusted before each reuse, while $$default goes through untouched, so
     * BatchesScreen applies the same default parameters every time.
     */
    public final int $$changed;
    public final int $$default;

    public ProjectContent(ProjectListViewModel viewmodel, Modifier swipeableState,
                          boolean expanded, MutableState mutableState, Function1 getIncubation,
                          Function0 onDismissRequest, Function1 onSelected,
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
        // ORing in 1 sets the lowest bit of the saved flags, and updateChangedFlags normalises the
        // result before it is passed on.
        int updated = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        Function1 onSelected = $onSelected;
        int flags = $$default;
        // The order is the view model, the modifier, the boolean, the MutableState, then
        // $getIncubation, $onDismissRequest and $onSelected, followed by the composer and both
        // flag words.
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
