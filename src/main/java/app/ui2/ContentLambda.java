/*
 * Re-invokes either LabeledOption or FeedCard with the arguments captured when it was built. Each
 * constructor fixes kind, and invoke casts the untyped content and data fields back to what that
 * constructor stored. Kind 0 holds a String and a TextStyle, and kind 1 holds a Feed and a
 * Function0.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Feed;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 when built from the String constructor and 1 when built from the Feed constructor; invoke
     * branches on it.
     */
    public final int kind;
    public final Object content;
    public final Object data;
    public final kotlin.jvm.functions.Function1 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final boolean isEnabled;
    public final boolean isVisible;

    public ContentLambda(String text, boolean isEnabled, boolean isVisible, androidx.compose.ui.text.TextStyle style, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onAction, int changed) {
        this.kind = 0;
        this.content = text;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.data = style;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Neither branch uses the changed argument beyond checking that it is a non-null Integer.
        // The saved changed field supplies the flags instead.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Sets bit 0, the force bit, on the saved flags before updateChangedFlags, so the
                // replayed call is forced to run.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                kotlin.jvm.functions.Function1 action = this.onAction;
                // LabeledOption takes the modifier before the action, whereas FeedCard below takes
                // the action first; keep each order when editing.
                g7.LabeledOptionKt.LabeledOption((String) this.content, this.isEnabled, this.isVisible, (androidx.compose.ui.text.TextStyle) this.data, modifier, action, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function1 action2 = this.onAction;
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                feeddetail.FeedCardKt.FeedCard((Feed) this.content, this.isEnabled, this.isVisible, (kotlin.jvm.functions.Function0) this.data, action2, modifier2, composer2, flags2);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor; supplier is stored in data and read back as the Function0 argument of
     * FeedCard.
     */
    public ContentLambda(Feed feed, boolean isEnabled, boolean isVisible, kotlin.jvm.functions.Function0 supplier, kotlin.jvm.functions.Function1 onAction, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 1;
        this.content = feed;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.data = supplier;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }
}
