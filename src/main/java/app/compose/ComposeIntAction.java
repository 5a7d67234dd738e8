/*
 * Re-runs one of fourteen composables that take only a composer and flags. Each object stores the
 * caller's changed flags and a kind number. When invoke is called with a Composer and a boxed
 * changed int, it switches on kind and calls exactly one composable. That call gets the stored
 * flags with bit 0 set, passed through updateChangedFlags, and invoke then returns Unit. The
 * incoming changed value is never used for anything, so only the stored flags decide what the
 * composable receives.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.ui.WelcomeFeaturesKt;
import app.promotion.PromotionComposablesKt;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel;
import app.ui2.FormComponentsKt;
import app.instruments.InstrumentComposablesKt;
import app.devices.DeviceComposablesKt;
import animation.ConnectScreensKt;
import com.jalrezo.masterapp.account.devices.RegisteredDevicesKtKt;
import app.misc.MiscComposablesKt;

/**
 * Restart lambda for composables that take only the composer and flags; {@code kind} selects the composable.
 */
public final class ComposeIntAction implements kotlin.jvm.functions.Function2 {
    /**
     * Changed flags captured from the first call. Invoke ORs in 1 before passing them on, which
     * sets bit 0 (the force bit in Compose's changed-flags encoding); for example, a captured
     * 0b0110 is sent as updateChangedFlags(0b0111).
     */
    public final int flags;
    /**
     * Selects the branch in invoke. Values 0 to 12 each name one composable, and every other int,
     * negative values included, falls through to divider.
     */
    public final int kind;

    /**
     * Takes flags before kind. Both are plain ints, so swapping the two arguments still compiles
     * but dispatches to the wrong composable with the wrong flags.
     */
    public ComposeIntAction(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // In every branch except kind 10, changed is unboxed and the result thrown away. That step
        // still fails: it throws NullPointerException when changed is null, or ClassCastException
        // when it is not an Integer.
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                SharedComposablesKt.EmptyPlaceholder((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                SharedComposablesKt.LoadingPlaceholder((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                SharedComposablesKt.ErrorPlaceholder((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ((Integer) changed).intValue();
                PromotionComposablesKt.PromotionBanner((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                ((Integer) changed).intValue();
                WelcomeFeaturesKt.welcomeFeatures((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 5:
                ((Integer) changed).intValue();
                MiscComposablesKt.MiscBanner((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                ((Integer) changed).intValue();
                MiscComposablesKt.MiscFooter((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                ((Integer) changed).intValue();
                ConnectScreensKt.LearnMoreText((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 8:
                ((Integer) changed).intValue();
                InstrumentComposablesKt.InstrumentsEmptyState((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 9:
                ((Integer) changed).intValue();
                DeviceComposablesKt.NoDevicePlaceholder((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Kind 10 rests on the loading indicator's own restart helper (it doesn't unbox changed).
            case 10:
                RegisteredDevicesKtKt.LoadingIndicator((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 11:
                ((Integer) changed).intValue();
                app.ui.recording.AdditionalValuesScreenKt.additionalValueHeader((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 12:
                ((Integer) changed).intValue();
                RecordingsViewModel.RecordingsContent((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Reached for kind 13 and for any value outside 0 to 12; for example, kind 99 or -1
            // also draws divider.
            default:
                ((Integer) changed).intValue();
                FormComponentsKt.divider((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
