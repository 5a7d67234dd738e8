/*
 * Stores every argument of one ProjectListItem.projectListItem call. When invoked, it calls the
 * item again with the same title, texts, icon, four boolean states and click handler.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final androidx.compose.ui.graphics.vector.ImageVector painter;
    public final boolean enabled;
    public final boolean checked;
    public final boolean expanded;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Change flags of the original call; invoke sets bit 0 on them so the replayed call is forced.
     */
    public final int changed;

    public FormLambda(String title, String subtitle, String description, androidx.compose.ui.graphics.vector.ImageVector painter, boolean enabled, boolean checked, boolean expanded, boolean highlighted, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.painter = painter;
        this.enabled = enabled;
        this.checked = checked;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed argument passed to invoke is only checked to be a non-null Integer; the
        // stored flags are used instead.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        ProjectListItem.projectListItem(this.title, this.subtitle, this.description, this.painter, this.enabled, this.checked, this.expanded, this.highlighted, onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
