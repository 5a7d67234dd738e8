/*
 * Re-invokes one of four composables, chosen by kind, that each take two callbacks. The stored
 * flags are passed with the lowest bit set, so the call is forced. Both callbacks reach every
 * target in the same order, first then second.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composables.ComposableLists;
import instruments.InstrumentComponents;

public final class ComposeSection implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The constructor names these for brewing and lab navigation, but each kind receives them
     * simply as its first and second arguments.
     */
    public final kotlin.jvm.functions.Function0 first; public final kotlin.jvm.functions.Function0 second;
    public final int flags;
    public ComposeSection(kotlin.jvm.functions.Function0 onNavigateToBrewing, kotlin.jvm.functions.Function0 onNavigateToLab, int flags, int kind) { this.kind = kind; this.first = onNavigateToBrewing; this.second = onNavigateToLab; this.flags = flags; }
    @Override
    public final Object invoke(Object __composer, Object $changed) {
        // Kinds 0, 1 and 2 select a fixed target; any other value uses
        // SectionActions.sectionActions.
        switch (kind) {
            case 0: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                // For example, stored flags 0 become 0 | 1 = 1, the forced marker, before
                // updateChangedFlags.
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RefractiveIndexMeasure35.section(first, second, p1, $changed1);
                return kotlin.Unit.INSTANCE; }
            case 1: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposableLists.listActions(first, second, p1, $changed1);
                return kotlin.Unit.INSTANCE; }
            case 2: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                InstrumentComponents.instrumentActions(first, second, p1, $changed1);
                return kotlin.Unit.INSTANCE; }
            default: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SectionActions.sectionActions(first, second, p1, $changed1);
                return kotlin.Unit.INSTANCE; }
        }
    }
}
