/*
 * Holds the state object, both modifiers, label, flags, style provider and action from one
 * TextFieldPlaceholdersKt.PlaceholderTextField call. When invoked, it calls the field again with
 * them.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed back as the same MutableState reference, so the replayed field reads the state the
     * original call used.
     */
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Modifier trailingModifier;
    public final String label;
    public final boolean enabled;
    public final StyleProvider provider;
    public final boolean checked;
    public final int count;
    public final kotlin.jvm.functions.Function1 onAction;
    /**
     * First flags word; bit 0 is set on replay.
     */
    public final int changed;
    /**
     * Second flags word, passed back unchanged.
     */
    public final int changed2;

    public SettingsLambda(androidx.compose.runtime.MutableState state, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier trailingModifier, String label, boolean enabled, StyleProvider provider, boolean checked, int count, kotlin.jvm.functions.Function1 onAction, int changed, int changed2) {
        this.state = state;
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.label = label;
        this.enabled = enabled;
        this.provider = provider;
        this.checked = checked;
        this.count = count;
        this.onAction = onAction;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first flags word goes through updateChangedFlags; changed2 is forwarded as
        // stored.
        TextFieldPlaceholdersKt.PlaceholderTextField(this.state, this.modifier, this.trailingModifier, this.label, this.enabled, this.provider, this.checked, this.count, this.onAction, composer, flags, this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
