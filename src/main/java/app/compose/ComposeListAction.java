/*
 * Restarts one of three list composables with the item list and item callback given at
 * construction. Invoke unboxes the changed argument once, before the switch, and never uses the
 * value. It then picks the composable by kind and passes items, callback, the composer and the
 * stored flags with bit 0 set through updateChangedFlags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.selection.SelectionComposablesKt;
import app.ble.notify.StyleScreensKt;

import java.util.List;

/**
 * Restart lambda for list composables with an item callback; {@code kind} selects the composable.
 */
public final class ComposeListAction implements kotlin.jvm.functions.Function2 {
    public final int flags;
    /**
     * Passed to the composable as given; invoke neither copies nor checks it.
     */
    public final List items;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public ComposeListAction(List items, kotlin.jvm.functions.Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Kinds 0 and 1 are matched explicitly. Any other value, for example 2 or 7, draws
        // StyleList.
        switch (this.kind) {
            case 0:
                SharedComposablesKt.ItemList(this.items, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                SelectionComposablesKt.SelectionList(this.items, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                StyleScreensKt.StyleList(this.items, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
