/*
 * Collects context-menu entries as composable lambdas and draws them in insertion order. addItem
 * wraps a label, an enabled flag and a click action in an AdditionalValue2 inside a
 * ComposableLambdaImpl and appends it to items. render casts each stored entry to
 * BottomSheetContent, invokes it with the shared colors, then registers a restart lambda for the
 * same colors.
 */
package app.ui.contextmenu;

import snapshots.ItemList;

import menuitems.AdditionalValue2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.compose.ui.ComposeContentLambda;

import com.jalrezo.masterapp.data.model.remote.Label;

import functions.BottomSheetContent;

import kotlin.jvm.functions.Function0;

public final class ContextMenuContent {

    public final ItemList items = new ItemList();

    public static void addItem(ContextMenuContent menu, Label label, boolean enabled, Function0 onClick) {
        // getClass() throws NullPointerException on a null menu before any entry is built.
        menu.getClass();
        AdditionalValue2 content = new AdditionalValue2(label, enabled, onClick);
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(262103052, true, content);
        menu.items.add(lambda);
    }


    public void render(ContextMenuColors colors, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.S(1320309496);
        int dirty;
        // When the caller's flags have no bits under mask 6, the bits for colors come from
        // f(colors): 4 if it returns true, else 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The same is done for this object under mask 48, giving 32 or 16.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(this) ? 32 : 16;
        }

        // Drawing is skipped only when the masked flags equal 18 and x() returns true; otherwise
        // every item is invoked with just the bits of dirty under mask 14.
        if ((dirty & 19) == 18 && composerImpl.x()) {
            composerImpl.K();
        } else {
            ItemList items = this.items;
            int size = items.size();

            for (int i = 0; i < size; ++i) {
                ((BottomSheetContent) items.get(i)).invoke(colors, composerImpl, dirty & 14);
            }
        }

        ScopeUpdateScope scope = composerImpl.r();
        if (scope != null) {
            // restarts with the caller's original flags
            scope.updateScope(new ComposeContentLambda(this, colors, changed, 5));
        }

    }

}
