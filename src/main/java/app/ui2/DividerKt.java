package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

public abstract class DividerKt {
    /**
     * Renders a thin horizontal divider line in the divider background color.
     *
     * @param changed   Compose change flags
     * @param defaults  Bit 1 set means the default modifier is used
     * @param modifier  Optional base modifier
     * @param composer  The current composer
     */
    public static final void Divider(int changed, int defaults, androidx.compose.ui.Modifier modifier, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(55112837);
        // When bit 1 of defaults is set, the modifier slot is marked static (changed | 6) and is
        // never compared.
        int useDefaultModifier = defaults & 1;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when the force bit is clear and the modifier is unchanged. Dirty 2 or 6 can
        // skip; dirty 4 or any odd value draws.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (useDefaultModifier != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            // Forwards only this function's modifier bits (dirty & 0xe, bits 1–3) and sets bits
            // 4–5. For example, dirty 7 becomes 0x36.
            app.compose.ComposeJvm.HorizontalDivider(modifier, (float) 0.5, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.backgroundDivider, composerImpl, 0), composerImpl, dirty & 0xe | 0x30, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Captures the caller's changed and defaults rather than dirty, so a restart makes the
            // same default-modifier decision again.
            scope.updateScope(new FlaggedComposableLambda(modifier, changed, defaults, 0));
        }
    }
}
