/*
 * Re-runs the SegmentedControl composable with the modifier, spacing, item list, selection and
 * click callback captured when the object was built, acting as a Function2 of a Composer and an
 * Integer. Each invoke passes the stored changed flags, with the lowest bit set, through
 * RecomposeScopeImplKt.updateChangedFlags. Every recomposition therefore sees the same arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui2.ItemSelection;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ItemListUpdater implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;
    public final List items;
    public final ItemSelection selection;
    public final kotlin.jvm.functions.Function1 onItemClick;
    /**
     * Flags from the composition that created this object; invoke ORs in 1 before forwarding them.
     */
    public final int changedFlags;

    public ItemListUpdater(androidx.compose.ui.Modifier modifier, float spacing, List items, ItemSelection selection, kotlin.jvm.functions.Function1 onItemClick, int changedFlags) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.items = items;
        this.selection = selection;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        Composer composer2 = (Composer) composer;
        ((Integer) param).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ItemSelection itemSelection = this.selection;
        kotlin.jvm.functions.Function1 clickCallback = this.onItemClick;
        SegmentedControl.SegmentedControl(this.modifier, spacing, this.items, itemSelection, clickCallback, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
