/*
 * Restart lambda for four composables that each take one boolean and one callback: settingSwitch,
 * optionToggle, the registered devices' LogoutButton and feedDetailToggle. Compose calls invoke
 * with a Composer when the scope must be redrawn, and the stored kind chooses the target. The
 * captured enabled value and callback are passed on as they are. The captured flags get bit 0 set
 * and then go through updateChangedFlags.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import com.jalrezo.masterapp.account.devices.RegisteredDevicesKtKt;

import feeddetail.FeedDetailKt;

import optiontoggle.OptionToggleKt;

import settingswitch.SettingSwitchKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class SwitchingToggleContent implements Function2 {
    public final int kind;
    /**
     * Passed as the first argument to whichever composable kind selects.
     */
    public final boolean enabled;
    public final int flags;
    public final Function0 onToggle;

    public SwitchingToggleContent(boolean enabled, Function0 onToggle, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this restart lambda re-invokes
        switch (this.kind) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, captured flags 2 become 3 here, which requests a forced redraw of
                // settingSwitch.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingSwitchKt.settingSwitch(this.enabled, this.onToggle, it, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OptionToggleKt.optionToggle(this.enabled, this.onToggle, it2, changedFlags2);
                return Unit.INSTANCE;
            // Kind 2 re-invokes the registered devices' LogoutButton.
            case 2:
                RegisteredDevicesKtKt.LogoutButton(this.enabled, this.onToggle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, such as 3 or -1, reaches feedDetailToggle.
            default:
                Composer it3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FeedDetailKt.feedDetailToggle(this.enabled, this.onToggle, it3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
