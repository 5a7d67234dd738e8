package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u0_2;

import composables.ComposableLists;
import instruments.InstrumentComponents;

/**
 * Restart lambda for four composables that each take two callbacks; kind picks which, and any kind
 * above 2 takes the default branch.
 */
public final class ComposeSection implements yb.n_2 {
    public final int kind;
    public final yb.a_2 first; public final yb.a_2 second;
    public final int flags;
    /**
     * first and second are passed in this order to every target, whatever the parameter names
     * suggest.
     */
    public ComposeSection(yb.a_2 onNavigateToBrewing, yb.a_2 onNavigateToLab, int flags, int kind) { this.kind = kind; this.first = onNavigateToBrewing; this.second = onNavigateToLab; this.flags = flags; }
    @Override
    public final Object invoke(Object __composer, Object $changed) {
        switch (kind) {
            case 0: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                // The saved flags get their lowest bit set before being passed on, so the
                // restarted call is treated as forced.
                int $changed1 = u0_2.updateChangedFlags(flags | 1);
                RefractiveIndexMeasure35.section(first, second, p1, $changed1);
                return lb.A_2.a; }
            case 1: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = u0_2.updateChangedFlags(flags | 1);
                ComposableLists.listActions(first, second, p1, $changed1);
                return lb.A_2.a; }
            case 2: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = u0_2.updateChangedFlags(flags | 1);
                InstrumentComponents.instrumentActions(first, second, p1, $changed1);
                return lb.A_2.a; }
            default: { Composer p1 = (Composer) __composer; int $force = ((Integer) $changed).intValue();
                int $changed1 = u0_2.updateChangedFlags(flags | 1);
                kotlin.collections.A_2.d(first, second, p1, $changed1);
                return lb.A_2.a; }
        }
    }
}
