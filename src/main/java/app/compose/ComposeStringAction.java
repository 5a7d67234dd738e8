/*
 * Re-runs one of ten composables that take a single text argument. The constructor stores the
 * text, the caller's changed flags and a kind. Invoke selects the composable by kind, unboxes the
 * changed argument in each branch without using it, and passes the text with
 * updateChangedFlags(flags | 1). Kind 4 is the only call with a different shape: it adds fixed
 * arguments around the text and after the flags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.style.detail.StyleComposables;
import app.ui.web.ShowLinkContentKt;
import components.SectionsKt;
import app.instruments.InstrumentComposablesKt;
import app.compose.common.CommonComposablesKt;
import app.recipe.ui2.RecipeCardComposablesKt;
import app.bytes.ArrayUtil;

/**
 * Restart lambda for composables that take a single text; {@code kind} selects the composable.
 */
public final class ComposeStringAction implements kotlin.jvm.functions.Function2 {
    public final int flags;
    /**
     * Passed unchanged as the first argument of every target composable.
     */
    public final String text;
    public final int kind;

    public ComposeStringAction(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch unboxes changed separately, so a null changed throws NullPointerException
        // for every kind before any composable runs.
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                SharedComposablesKt.SectionHeader(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                StyleComposables.StyleTitle(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                StyleComposables.StyleDescription(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ((Integer) changed).intValue();
                ShowLinkContentKt.ShowLinkContent(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                ((Integer) changed).intValue();
                // The only branch with extra fixed arguments. It passes null and 0 after the text
                // and a trailing 6 after the flags, in the positions SectionTitle's signature
                // gives them.
                SectionsKt.SectionTitle(this.text, null, 0, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 6);
                return kotlin.Unit.INSTANCE;
            case 5:
                ((Integer) changed).intValue();
                InstrumentComposablesKt.InstrumentTitle(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                ((Integer) changed).intValue();
                InstrumentComposablesKt.InstrumentHeader(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                ((Integer) changed).intValue();
                CommonComposablesKt.CommonLabel(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 8:
                ((Integer) changed).intValue();
                RecipeCardComposablesKt.TextHeading(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Reached for kind 9 and for any value not matched above, such as 12 or -1.
            default:
                ((Integer) changed).intValue();
                ArrayUtil.ByteArrayContent(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
