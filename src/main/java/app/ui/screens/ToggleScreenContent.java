/*
 * Restart lambda that reruns RegisterDeviceUseCase.toggleScreen with the captured values, passing
 * defaults through unchanged and rebuilding the changed flags.
 */
package app.ui.screens;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.enums.TiltColor;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToggleScreenContent implements Function2 {

    /**
     * A Modifier, passed as the first argument to toggleScreen.
     */
    public final Modifier state;
    public final Integer titleRes;
    public final boolean enabled;
    public final Integer iconRes;
    public final TiltColor tiltColor;
    public final String title;
    public final String subtitle;
    public final boolean visible;
    public final Function0 onClick;
    /**
     * Used only in invoke, where bit 1 is forced on before updateChangedFlags; for example, 0
     * becomes 1 before the update.
     */
    public final int changed;
    /**
     * Unlike changed, this goes to toggleScreen as stored.
     */
    public final int defaults;


    public ToggleScreenContent(Modifier state, Integer titleRes, boolean enabled, Integer iconRes, TiltColor tiltColor, String title, String subtitle, boolean visible, Function0 onClick, int changed, int defaults) {
        this.state = state;
        this.titleRes = titleRes;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.tiltColor = tiltColor;
        this.title = title;
        this.subtitle = subtitle;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RegisterDeviceUseCase.toggleScreen(this.state, this.titleRes, this.enabled, this.iconRes, this.tiltColor, this.title, this.subtitle, this.visible, this.onClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
