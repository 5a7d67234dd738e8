package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u0_2;

import com.jalrezo.masterapp.data.model.local.Feed;

/**
 * Restart lambda for two composables. The String constructor sets kind 0 (LabeledOption) and the
 * Feed constructor sets kind 1 (FeedCard). content and data are cast back by kind, so they must
 * match the constructor that set kind.
 */
public final class ContentLambda implements yb.n_2 {
    public final int kind;
    public final Object content;
    public final Object data;
    public final yb.k_2 onAction;
    public final H0.o_2 modifier;
    public final int changed;
    public final boolean isEnabled;
    public final boolean isVisible;

    public ContentLambda(String text, boolean isEnabled, boolean isVisible, p1.J_2 style, H0.o_2 modifier, yb.k_2 onAction, int changed) {
        this.kind = 0;
        this.content = text;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.data = style;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * Argument order differs between the targets. LabeledOption takes the modifier before the
     * action, and FeedCard takes the action before the modifier.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int flags = u0_2.updateChangedFlags(this.changed | 1);
                H0.o_2 modifier = this.modifier;
                yb.k_2 action = this.onAction;
                g7.LabeledOptionKt.LabeledOption((String) this.content, this.isEnabled, this.isVisible, (p1.J_2) this.data, modifier, action, composer, flags);
                return lb.A_2.a;
            // Any kind other than 0 is treated as the Feed variant.
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int flags2 = u0_2.updateChangedFlags(this.changed | 1);
                yb.k_2 action2 = this.onAction;
                H0.o_2 modifier2 = this.modifier;
                feeddetail.FeedCardKt.FeedCard((Feed) this.content, this.isEnabled, this.isVisible, (yb.a_2) this.data, action2, modifier2, composer2, flags2);
                return lb.A_2.a;
        }
    }

    public ContentLambda(Feed feed, boolean isEnabled, boolean isVisible, yb.a_2 supplier, yb.k_2 onAction, H0.o_2 modifier, int changed) {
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
